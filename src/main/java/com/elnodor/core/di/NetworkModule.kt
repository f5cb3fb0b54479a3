package com.elnodor.core.di

import android.content.Context
import com.elnodor.data.api.ShaarliApi
import com.squareup.moshi.Moshi
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import pipeline.PipelineInterceptor
import app.net.AuthInterceptor
import app.net.BaseUrlInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import dagger.Module

/**
 * Dagger module providing Moshi, the OkHttp client, Retrofit and the [ShaarliApi] service.
 */
@Module
object NetworkModule {

    /**
     * Provides the singleton [Moshi] instance.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // No custom adapters are registered. This same instance feeds the Retrofit converter.
        return Moshi.Builder().build()
    }

    /**
     * Provides the [OkHttpClient] with an HTTP cache, timeouts and the app's interceptors.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Context,
        authInterceptor: AuthInterceptor,
        hostSelectionInterceptor: BaseUrlInterceptor
    ): OkHttpClient {
        // Created here rather than injected, so this client has its own instance.
        val headersInterceptor = PipelineInterceptor()
        val cache = Cache(
            File(context.cacheDir, "http_cache"),
            10L * 1024 * 1024,
        )

        val builder = OkHttpClient.Builder()
        builder.cache(cache)

        // Timeouts
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Reads may take longer than connecting or writing: 15 s against 10 s.
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)

        // Interceptors run in the order they are added: host selection first
        builder.addInterceptor(hostSelectionInterceptor)
        // Runs after host selection, so it sees the request with its final host.
        builder.addInterceptor(authInterceptor)
        // Added last, so it sees the request after host selection and auth.
        builder.addInterceptor(headersInterceptor)

        return builder.build()
    }

    /**
     * Provides the [Retrofit] instance with a Moshi converter.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit needs a base URL at build time, and it must end in "/".
        return Retrofit.Builder()
            .baseUrl("http://localhost/") // Placeholder base URL
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Instantiates the [ShaarliApi] proxy service interface.
     */
    @Provides
    @Singleton
    fun provideShaarliApi(retrofit: Retrofit): ShaarliApi {
        // Every call on the returned proxy goes through the OkHttp client above.
        return retrofit.create(ShaarliApi::class.java)
    }
}
