/*
 * Builds FeedViewModel instances from seven dependency providers for Dagger. get resolves every
 * provider on each call and hands the values to newInstance, which calls the constructor in a
 * fixed argument order; create only wraps the providers in a new factory.
 */
package com.elnodor.presentation.feed;

import javax.inject.Provider;

import app.data.dao.CollectionDao;
import app.data.dao.LinkDao;
import app.data.dao.TagDao;
import app.settings.HiddenTagsStore;
import app.settings.TokenManager;
import repository.LinkRepository;
import app.coroutine.SyncManager;

public final class FeedViewModel_Factory implements Provider<FeedViewModel> {
  /**
   * Providers are set once in the constructor and never replaced; the factory holds no other
   * state.
   */
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<HiddenTagsStore> hiddenTagsPreferencesProvider;

  public FeedViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider,
      Provider<SyncManager> syncManagerProvider, Provider<CollectionDao> collectionDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<LinkDao> linkDaoProvider, Provider<HiddenTagsStore> hiddenTagsPreferencesProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.collectionDaoProvider = collectionDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.hiddenTagsPreferencesProvider = hiddenTagsPreferencesProvider;
  }

  /**
   * Each call returns a new FeedViewModel and asks all seven providers again, so sharing of the
   * DAOs or stores depends on how those providers are scoped.
   */
  @Override
  public FeedViewModel get() {
    return newInstance(linkRepositoryProvider.get(), syncManagerProvider.get(), collectionDaoProvider.get(), tagDaoProvider.get(), tokenManagerProvider.get(), linkDaoProvider.get(), hiddenTagsPreferencesProvider.get());
  }

  public static FeedViewModel_Factory create(Provider<LinkRepository> linkRepositoryProvider,
      Provider<SyncManager> syncManagerProvider, Provider<CollectionDao> collectionDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<LinkDao> linkDaoProvider, Provider<HiddenTagsStore> hiddenTagsPreferencesProvider) {
    return new FeedViewModel_Factory(linkRepositoryProvider, syncManagerProvider, collectionDaoProvider, tagDaoProvider, tokenManagerProvider, linkDaoProvider, hiddenTagsPreferencesProvider);
  }

  /**
   * Argument order must match the FeedViewModel constructor; all seven parameter types differ, so
   * a swap fails to compile rather than miswiring.
   */
  public static FeedViewModel newInstance(LinkRepository linkRepository, SyncManager syncManager,
      CollectionDao collectionDao, TagDao tagDao, TokenManager tokenManager, LinkDao linkDao,
      HiddenTagsStore hiddenTagsPreferences) {
    return new FeedViewModel(linkRepository, syncManager, collectionDao, tagDao, tokenManager, linkDao, hiddenTagsPreferences);
  }
}
