/*
 * Supplies PinnedViewModel instances by pulling a LinkRepository and a LinkDao from their
 * providers and passing them to the constructor; create builds the factory, and newInstance takes
 * ready instances instead of providers.
 */
package com.elnodor.presentation.pinned;

import javax.inject.Provider;

import app.data.dao.LinkDao;
import repository.LinkRepository;

public final class PinnedViewModel_Factory implements Provider<PinnedViewModel> {
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<LinkDao> linkDaoProvider;

  public PinnedViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkDao> linkDaoProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.linkDaoProvider = linkDaoProvider;
  }

  @Override
  public PinnedViewModel get() {
    // Both providers are called on every get, so each call yields a new PinnedViewModel built from
    // whatever instances the providers hand out.
    return newInstance(linkRepositoryProvider.get(), linkDaoProvider.get());
  }

  public static PinnedViewModel_Factory create(Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkDao> linkDaoProvider) {
    return new PinnedViewModel_Factory(linkRepositoryProvider, linkDaoProvider);
  }

  public static PinnedViewModel newInstance(LinkRepository linkRepository, LinkDao linkDao) {
    return new PinnedViewModel(linkRepository, linkDao);
  }
}
