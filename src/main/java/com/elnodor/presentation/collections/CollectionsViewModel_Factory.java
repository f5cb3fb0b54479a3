/*
 * Builds CollectionsViewModel objects for dependency injection. get reads a CollectionDao, a
 * LinkDao, a TagDao and a TokenManager from the four stored providers and passes them to
 * newInstance, which calls the view model constructor in the same argument order.
 */
package com.elnodor.presentation.collections;

import app.data.dao.CollectionDao;
import app.data.dao.LinkDao;
import app.data.dao.TagDao;
import app.settings.TokenManager;

import javax.inject.Provider;

public final class CollectionsViewModel_Factory implements Provider {
  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public CollectionsViewModel_Factory(Provider<CollectionDao> collectionDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.collectionDaoProvider = collectionDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  /**
   * Each call makes a new view model and queries every provider afresh. Whether the DAOs and the
   * token manager are shared therefore rests on the providers' own scoping.
   */
  @Override
  public CollectionsViewModel get() {
    return newInstance(collectionDaoProvider.get(), linkDaoProvider.get(), tagDaoProvider.get(), tokenManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor and adds no logic.
   */
  public static CollectionsViewModel_Factory create(Provider<CollectionDao> collectionDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new CollectionsViewModel_Factory(collectionDaoProvider, linkDaoProvider, tagDaoProvider, tokenManagerProvider);
  }

  public static CollectionsViewModel newInstance(CollectionDao collectionDao, LinkDao linkDao,
      TagDao tagDao, TokenManager tokenManager) {
    return new CollectionsViewModel(collectionDao, linkDao, tagDao, tokenManager);
  }
}
