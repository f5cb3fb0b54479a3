/*
 * Moves each request onto the scheme, host, port and path prefix stored under base_url, keeping
 * the original path and query. A missing, blank or unparseable value leaves the request unchanged.
 */
package app.net

import app.settings.TokenManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val serverUrl = tokenManager.getPrefs().getString("base_url", null)
        if (!serverUrl.isNullOrBlank()) {
            // toHttpUrl throws IllegalArgumentException on malformed input; mapping that to null
            // skips the rewrite instead of failing the call.
            val customBaseUrl = try { serverUrl.toHttpUrl() } catch (e: IllegalArgumentException) { null }
            if (customBaseUrl != null) {
                val originalUrl = request.url
                val newUrl = originalUrl.newBuilder()
                    .scheme(customBaseUrl.scheme)
                    .host(customBaseUrl.host)
                    .port(customBaseUrl.port)
                    .encodedPath("/")
                // Base URL path segments first, then the original request's path
                customBaseUrl.encodedPathSegments
                    .filter { it.isNotEmpty() }
                    .forEach { newUrl.addEncodedPathSegment(it) }
                originalUrl.encodedPathSegments
                    .filter { it.isNotEmpty() }
                    .forEach { newUrl.addEncodedPathSegment(it) }
                request = request.newBuilder().url(newUrl.build()).build()
            }
        }
        return chain.proceed(request)
    }
}
