// Stand-in for OkHttpClient's constructor from a builder (internal in OkHttp), as ViewModelFunctionReference's last id (Ktor's OkHttp engine) calls it under the name HttpClient.
package http

import okhttp3.OkHttpClient

fun HttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
