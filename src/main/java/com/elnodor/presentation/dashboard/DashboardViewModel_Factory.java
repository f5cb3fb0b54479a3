/*
 * Builds DashboardViewModel instances for dependency injection. create only stores the LinkDao and
 * TagDao providers without calling them, and each get call pulls one value from each provider and
 * passes both to newInstance, so every call yields a new view model.
 */
package com.elnodor.presentation.dashboard;

import javax.inject.Provider;

import app.data.dao.LinkDao;
import app.data.dao.TagDao;

public final class DashboardViewModel_Factory implements Provider {
  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  public DashboardViewModel_Factory(Provider<LinkDao> linkDaoProvider,
      Provider<TagDao> tagDaoProvider) {
    this.linkDaoProvider = linkDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(linkDaoProvider.get(), tagDaoProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<LinkDao> linkDaoProvider,
      Provider<TagDao> tagDaoProvider) {
    return new DashboardViewModel_Factory(linkDaoProvider, tagDaoProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers.
   */
  public static DashboardViewModel newInstance(LinkDao linkDao, TagDao tagDao) {
    return new DashboardViewModel(linkDao, tagDao);
  }
}
