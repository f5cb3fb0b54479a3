/*
 * Supplies NoteSaver objects from a GeminiRepository provider. create and the constructor store
 * the provider, and get asks it for a repository and hands that to newInstance, which builds a new
 * NoteSaver on every call.
 */
package com.elnodor.domain.usecase;

import domain.GeminiRepository;

import app.ai.NoteSaver;

import javax.inject.Provider;

public final class GenerateTagsWithAiUseCase_Factory implements Provider
{
    private final Provider<GeminiRepository> geminiRepositoryProvider;

    public GenerateTagsWithAiUseCase_Factory(Provider<GeminiRepository> provider)
    {
        this.geminiRepositoryProvider = provider;
    }

    public static GenerateTagsWithAiUseCase_Factory create(Provider<GeminiRepository> provider)
    {
        return new GenerateTagsWithAiUseCase_Factory(provider);
    }

    /**
     * Callers that already hold a repository can call this directly and skip the provider.
     */
    public static NoteSaver newInstance(GeminiRepository geminiRepository)
    {
        return new NoteSaver(geminiRepository);
    }

    @Override 
    public NoteSaver get()
    {
        return newInstance(this.geminiRepositoryProvider.get());
    }
}
