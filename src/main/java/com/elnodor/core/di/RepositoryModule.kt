/*
 * Binds four repository interfaces to concrete implementations, so consumers depend only on the
 * interfaces. Each binding is singleton scoped, so every consumer in the component shares one
 * implementation instance.
 */
package com.elnodor.core.di

import app.repository.LinkRepositoryImpl
import app.repository.AiEnrichmentService
import app.repository.ShaarliLoginRepository
import app.repository.TodoRepositoryImpl
import domain.AuthRepository
import domain.GeminiRepository
import repository.LinkRepository
import repository.TodoRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Dagger module binding repository interfaces to their implementations.
 */
@Module
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindLinkRepository(
        impl: LinkRepositoryImpl
    ): LinkRepository

    @Binds
    @Singleton
    abstract fun bindAuthRepository(
        impl: ShaarliLoginRepository
    ): AuthRepository

    @Binds
    @Singleton
    abstract fun bindGeminiRepository(
        impl: AiEnrichmentService
    ): GeminiRepository

    @Binds
    @Singleton
    abstract fun bindTodoRepository(
        impl: TodoRepositoryImpl
    ): TodoRepository
}
