/*
 * Supplies UrlValidator objects from a GeminiRepository provider. create and the constructor store
 * the provider, and get asks it for a repository and hands that to newInstance, which builds a new
 * UrlValidator on every call.
 */
package com.elnodor.domain.usecase;

import domain.GeminiRepository;

import app.ai.UrlValidator;

import javax.inject.Provider;

public final class AnalyzeUrlWithAiUseCase_Factory implements Provider
{
    private final Provider<GeminiRepository> geminiRepositoryProvider;

    public AnalyzeUrlWithAiUseCase_Factory(Provider<GeminiRepository> provider)
    {
        this.geminiRepositoryProvider = provider;
    }

    public static AnalyzeUrlWithAiUseCase_Factory create(Provider<GeminiRepository> provider)
    {
        return new AnalyzeUrlWithAiUseCase_Factory(provider);
    }

    /**
     * Callers that already hold a repository can call this directly and skip the provider.
     */
    public static UrlValidator newInstance(GeminiRepository geminiRepository)
    {
        return new UrlValidator(geminiRepository);
    }

    @Override 
    public UrlValidator get()
    {
        return newInstance(this.geminiRepositoryProvider.get());
    }
}
