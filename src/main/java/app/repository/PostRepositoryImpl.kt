package app.repository

import okhttp3.OkHttpClient

/**
 * Holds the app's shared OkHttp client, from which LambdaDispatcher (kind 0) derives a client
 * with 15-second timeouts and no interceptors.
 */
class PostRepositoryImpl(val okHttpClient: OkHttpClient)
