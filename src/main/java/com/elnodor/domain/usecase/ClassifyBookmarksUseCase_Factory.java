/*
 * Supplies LinkProcessor objects from a LinkRepository provider. create and the constructor store
 * the provider, and get asks it for a repository and hands that to newInstance, which builds a new
 * LinkProcessor on every call.
 */
package com.elnodor.domain.usecase;

import repository.LinkRepository;

import app.ai.LinkProcessor;

import javax.inject.Provider;

public final class ClassifyBookmarksUseCase_Factory implements Provider
{
    private final Provider<LinkRepository> linkRepositoryProvider;

    public ClassifyBookmarksUseCase_Factory(Provider<LinkRepository> provider)
    {
        this.linkRepositoryProvider = provider;
    }

    public static ClassifyBookmarksUseCase_Factory create(Provider<LinkRepository> provider)
    {
        return new ClassifyBookmarksUseCase_Factory(provider);
    }

    /**
     * Callers that already hold a repository can call this directly and skip the provider.
     */
    public static LinkProcessor newInstance(LinkRepository linkRepository)
    {
        return new LinkProcessor(linkRepository);
    }

    @Override 
    public LinkProcessor get()
    {
        return newInstance(this.linkRepositoryProvider.get());
    }
}
