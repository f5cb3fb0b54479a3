/*
 * Builds AddLinkViewModel instances from four providers: a LinkRepository, a
 * LinkMetadataExtractor, a UrlValidator and a SavedStateHandle. create and the constructor store
 * them. get then fetches one value from each provider and passes the four to newInstance, which
 * calls the view model constructor in the same argument order.
 */
package com.elnodor.presentation.add;

import androidx.lifecycle.SavedStateHandle;

import app.linkpreview.LinkMetadataExtractor;

import app.ai.UrlValidator;

import repository.LinkRepository;

import javax.inject.Provider;

public final class AddLinkViewModel_Factory implements Provider
{
    /**
     * Holds the UrlValidator provider, which is the third constructor argument and supplies the
     * third newInstance argument.
     */
    private final Provider<UrlValidator> analyzeUrlWithAiUseCaseProvider;
    private final Provider<LinkRepository> linkRepositoryProvider;
    private final Provider<LinkMetadataExtractor> metadataExtractorProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The arguments come in repository, extractor, validator, state-handle order, which is not the
     * order the fields are declared in. Each assignment matches its argument by position.
     */
    public AddLinkViewModel_Factory(Provider<LinkRepository> provider, Provider<LinkMetadataExtractor> provider2, Provider<UrlValidator> provider3, Provider<SavedStateHandle> provider4)
    {
        this.linkRepositoryProvider = provider;
        this.metadataExtractorProvider = provider2;
        this.analyzeUrlWithAiUseCaseProvider = provider3;
        this.savedStateHandleProvider = provider4;
    }

    public static AddLinkViewModel_Factory create(Provider<LinkRepository> provider, Provider<LinkMetadataExtractor> provider2, Provider<UrlValidator> provider3, Provider<SavedStateHandle> provider4)
    {
        return new AddLinkViewModel_Factory(provider, provider2, provider3, provider4);
    }

    public static AddLinkViewModel newInstance(LinkRepository linkRepository, LinkMetadataExtractor linkMetadataExtractor, UrlValidator urlValidator, SavedStateHandle savedStateHandle)
    {
        return new AddLinkViewModel(linkRepository, linkMetadataExtractor, urlValidator, savedStateHandle);
    }

    @Override 
    public AddLinkViewModel get()
    {
        // All four providers are queried on every call, so each new view model gets whatever the
        // providers return at that moment.
        return newInstance(this.linkRepositoryProvider.get(), this.metadataExtractorProvider.get(), this.analyzeUrlWithAiUseCaseProvider.get(), this.savedStateHandleProvider.get());
    }
}
