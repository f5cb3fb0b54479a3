package com.elnodor.core.di

import android.content.Context
import androidx.work.WorkManager
import dagger.Binds
import dagger.Provides
import javax.inject.Singleton
import app.settings.SecretPrefsStore
import app.settings.TokenManager
import dagger.Module

/**
 * Dagger module that binds interfaces to their implementations and provides
 * standard singletons.
 */
@Module
abstract class AppModule {

    /**
     * Binds the [SecretPrefsStore] implementation to the [TokenManager] interface.
     */
    @Binds
    @Singleton
    abstract fun bindTokenManager(
        impl: SecretPrefsStore
    ): TokenManager

    companion object {
        /**
         * Provides the [WorkManager] instance.
         */
        @Provides
        @Singleton
        fun provideWorkManager(
            context: Context
        ): WorkManager = WorkManager.getInstance(context)
    }
}
