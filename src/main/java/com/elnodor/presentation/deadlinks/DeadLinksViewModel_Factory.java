/*
 * Builds DeadLinksViewModel instances for dependency injection from five providers: the link
 * repository, the link and collection DAOs, the sync manager and the token manager. create only
 * stores the providers, and each get call fetches one value from every provider in constructor
 * order, so every call produces a new view model.
 */
package com.elnodor.presentation.deadlinks;

import javax.inject.Provider;

import app.settings.TokenManager;
import app.data.dao.CollectionDao;
import app.data.dao.LinkDao;
import repository.LinkRepository;
import app.coroutine.SyncManager;

public final class DeadLinksViewModel_Factory implements Provider {
  /**
   * Providers are held rather than their values, so nothing is looked up until get runs.
   */
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public DeadLinksViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkDao> linkDaoProvider, Provider<CollectionDao> collectionDaoProvider,
      Provider<SyncManager> syncManagerProvider, Provider<TokenManager> tokenManagerProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.collectionDaoProvider = collectionDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public DeadLinksViewModel get() {
    // Each provider is asked once per call, so whether view models share a dependency depends on
    // how that provider scopes its values.
    return newInstance(linkRepositoryProvider.get(), linkDaoProvider.get(), collectionDaoProvider.get(), syncManagerProvider.get(), tokenManagerProvider.get());
  }

  public static DeadLinksViewModel_Factory create(Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkDao> linkDaoProvider, Provider<CollectionDao> collectionDaoProvider,
      Provider<SyncManager> syncManagerProvider, Provider<TokenManager> tokenManagerProvider) {
    return new DeadLinksViewModel_Factory(linkRepositoryProvider, linkDaoProvider, collectionDaoProvider, syncManagerProvider, tokenManagerProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers, for callers that already hold
   * every dependency.
   */
  public static DeadLinksViewModel newInstance(LinkRepository linkRepository, LinkDao linkDao,
      CollectionDao collectionDao, SyncManager syncManager, TokenManager tokenManager) {
    return new DeadLinksViewModel(linkRepository, linkDao, collectionDao, syncManager, tokenManager);
  }
}
