/*
 * Creates TagsViewModel objects for Dagger injection. The factory holds one Provider per
 * constructor argument, and each get call pulls a link repository and a hidden tags store from
 * them and passes both to newInstance, which calls the constructor. create is the static way to
 * build the factory from the two providers, while newInstance lets code construct the view model
 * with dependencies it already has.
 */
package com.elnodor.presentation.tags;

import app.settings.HiddenTagsStore;
import repository.LinkRepository;

import javax.inject.Provider;

public final class TagsViewModel_Factory implements Provider {
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<HiddenTagsStore> hiddenTagsPreferencesProvider;

  public TagsViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider,
      Provider<HiddenTagsStore> hiddenTagsPreferencesProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.hiddenTagsPreferencesProvider = hiddenTagsPreferencesProvider;
  }

  @Override
  public TagsViewModel get() {
    return newInstance(linkRepositoryProvider.get(), hiddenTagsPreferencesProvider.get());
  }

  public static TagsViewModel_Factory create(
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<HiddenTagsStore> hiddenTagsPreferencesProvider) {
    return new TagsViewModel_Factory(linkRepositoryProvider, hiddenTagsPreferencesProvider);
  }

  public static TagsViewModel newInstance(LinkRepository linkRepository,
      HiddenTagsStore hiddenTagsPreferences) {
    return new TagsViewModel(linkRepository, hiddenTagsPreferences);
  }
}
