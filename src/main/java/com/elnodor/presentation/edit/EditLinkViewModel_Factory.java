/*
 * Builds EditLinkViewModel instances from five dependency providers for Dagger. get resolves every
 * provider on each call and passes the values to newInstance, which calls the constructor in a
 * fixed argument order; create only wraps the providers in a new factory, and newInstance lets a
 * caller that already holds the dependencies skip the providers.
 */
package com.elnodor.presentation.edit;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.linkpreview.LinkMetadataExtractor;
import repository.LinkRepository;
import app.ai.NoteSaver;
import app.ai.UrlValidator;

public final class EditLinkViewModel_Factory implements Provider<EditLinkViewModel> {
  /**
   * Provider fields are final and set once in the constructor; the factory keeps no other state.
   */
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<UrlValidator> analyzeUrlWithAiUseCaseProvider;

  private final Provider<NoteSaver> generateTagsWithAiUseCaseProvider;

  private final Provider<LinkMetadataExtractor> metadataExtractorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditLinkViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider,
      Provider<UrlValidator> analyzeUrlWithAiUseCaseProvider,
      Provider<NoteSaver> generateTagsWithAiUseCaseProvider,
      Provider<LinkMetadataExtractor> metadataExtractorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.analyzeUrlWithAiUseCaseProvider = analyzeUrlWithAiUseCaseProvider;
    this.generateTagsWithAiUseCaseProvider = generateTagsWithAiUseCaseProvider;
    this.metadataExtractorProvider = metadataExtractorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call asks all five providers again and returns a new view model, so whether dependencies
   * are shared depends on the providers' own scoping.
   */
  @Override
  public EditLinkViewModel get() {
    return newInstance(linkRepositoryProvider.get(), analyzeUrlWithAiUseCaseProvider.get(), generateTagsWithAiUseCaseProvider.get(), metadataExtractorProvider.get(), savedStateHandleProvider.get());
  }

  public static EditLinkViewModel_Factory create(Provider<LinkRepository> linkRepositoryProvider,
      Provider<UrlValidator> analyzeUrlWithAiUseCaseProvider,
      Provider<NoteSaver> generateTagsWithAiUseCaseProvider,
      Provider<LinkMetadataExtractor> metadataExtractorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditLinkViewModel_Factory(linkRepositoryProvider, analyzeUrlWithAiUseCaseProvider, generateTagsWithAiUseCaseProvider, metadataExtractorProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the EditLinkViewModel constructor: repository, UrlValidator,
   * NoteSaver, metadata extractor, SavedStateHandle; every parameter type differs, so a swap fails
   * to compile rather than miswiring.
   */
  public static EditLinkViewModel newInstance(LinkRepository linkRepository,
      UrlValidator analyzeUrlWithAiUseCase, NoteSaver generateTagsWithAiUseCase,
      LinkMetadataExtractor metadataExtractor, SavedStateHandle savedStateHandle) {
    return new EditLinkViewModel(linkRepository, analyzeUrlWithAiUseCase, generateTagsWithAiUseCase, metadataExtractor, savedStateHandle);
  }
}
