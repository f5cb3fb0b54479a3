/*
 * Supplies LinkRepositoryImpl instances wired to the Shaarli API, the link and tag DAOs, a
 * SyncManager and a Moshi instance. Each of the five dependencies is held as its own provider.
 * get() resolves all five in parameter order and passes them to newInstance, which calls the
 * constructor directly. No instance is kept here, so any sharing of the repository or its
 * dependencies depends on how the supplied providers behave.
 */
package com.elnodor.data.repository;

import app.repository.LinkRepositoryImpl;

import app.coroutine.SyncManager;

import com.elnodor.data.api.ShaarliApi;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.data.dao.TagDao;
import app.data.dao.LinkDao;

public final class LinkRepositoryImpl_Factory implements Provider<LinkRepositoryImpl> {
  private final Provider<ShaarliApi> apiProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<Moshi> moshiProvider;

  public LinkRepositoryImpl_Factory(Provider<ShaarliApi> apiProvider,
      Provider<LinkDao> linkDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<SyncManager> syncManagerProvider, Provider<Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LinkRepositoryImpl get() {
    // Each provider is asked exactly once per call, left to right; if any of them throws, no
    // repository is constructed.
    return newInstance(apiProvider.get(), linkDaoProvider.get(), tagDaoProvider.get(), syncManagerProvider.get(), moshiProvider.get());
  }

  public static LinkRepositoryImpl_Factory create(Provider<ShaarliApi> apiProvider,
      Provider<LinkDao> linkDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<SyncManager> syncManagerProvider, Provider<Moshi> moshiProvider) {
    return new LinkRepositoryImpl_Factory(apiProvider, linkDaoProvider, tagDaoProvider, syncManagerProvider, moshiProvider);
  }

  public static LinkRepositoryImpl newInstance(ShaarliApi api, LinkDao linkDao, TagDao tagDao,
      SyncManager syncManager, Moshi moshi) {
    return new LinkRepositoryImpl(api, linkDao, tagDao, syncManager, moshi);
  }
}
