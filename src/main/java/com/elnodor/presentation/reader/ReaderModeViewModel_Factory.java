/*
 * Supplies ReaderModeViewModel instances from four providers: a SavedStateHandle, a LinkDao, an
 * ArticleExtractor and ReaderPreferences. The constructor only stores the providers; get pulls one
 * value from each and hands them, in that order, to newInstance, which calls the ViewModel
 * constructor. create is a static alternative to the constructor.
 */
package com.elnodor.presentation.reader;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import reader.article.ArticleExtractor;
import reader.article.ReaderPreferences;
import app.data.dao.LinkDao;

public final class ReaderModeViewModel_Factory implements Provider<ReaderModeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<ArticleExtractor> articleExtractorProvider;

  private final Provider<ReaderPreferences> readerPreferencesProvider;

  public ReaderModeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LinkDao> linkDaoProvider, Provider<ArticleExtractor> articleExtractorProvider,
      Provider<ReaderPreferences> readerPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.articleExtractorProvider = articleExtractorProvider;
    this.readerPreferencesProvider = readerPreferencesProvider;
  }

  @Override
  public ReaderModeViewModel get() {
    // Every get calls all four providers again, so no ViewModel is reused; the arguments follow
    // newInstance's parameter order.
    return newInstance(savedStateHandleProvider.get(), linkDaoProvider.get(), articleExtractorProvider.get(), readerPreferencesProvider.get());
  }

  public static ReaderModeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<LinkDao> linkDaoProvider,
      Provider<ArticleExtractor> articleExtractorProvider,
      Provider<ReaderPreferences> readerPreferencesProvider) {
    return new ReaderModeViewModel_Factory(savedStateHandleProvider, linkDaoProvider, articleExtractorProvider, readerPreferencesProvider);
  }

  /**
   * Takes ready instances rather than providers, so it can build a ReaderModeViewModel without a
   * factory.
   */
  public static ReaderModeViewModel newInstance(SavedStateHandle savedStateHandle, LinkDao linkDao,
      ArticleExtractor articleExtractor, ReaderPreferences readerPreferences) {
    return new ReaderModeViewModel(savedStateHandle, linkDao, articleExtractor, readerPreferences);
  }
}
