package com.elnodor.data.sync;

import android.content.Context;

import app.coroutine.SyncManager;

import com.elnodor.data.api.ShaarliApi;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.settings.TokenManager;

import app.data.dao.CollectionDao;
import app.data.dao.TagDao;
import app.data.dao.TodoDao;
import app.data.dao.LinkDao;

import app.todo.TodoParser;

public final class SyncManager_Factory implements Provider<SyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<CollectionDao> collectionDaoProvider;

  private final Provider<TodoDao> todoDaoProvider;

  private final Provider<TodoParser> todoMarkdownMapperProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ShaarliApi> apiProvider;

  public SyncManager_Factory(Provider<Context> contextProvider, Provider<LinkDao> linkDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<CollectionDao> collectionDaoProvider,
      Provider<TodoDao> todoDaoProvider, Provider<TodoParser> todoMarkdownMapperProvider,
      Provider<Moshi> moshiProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<ShaarliApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.collectionDaoProvider = collectionDaoProvider;
    this.todoDaoProvider = todoDaoProvider;
    this.todoMarkdownMapperProvider = todoMarkdownMapperProvider;
    this.moshiProvider = moshiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SyncManager get() {
    // Providers are resolved left to right, once each per call, in the same order as the
    // constructor parameters.
    return newInstance(contextProvider.get(), linkDaoProvider.get(), tagDaoProvider.get(), collectionDaoProvider.get(), todoDaoProvider.get(), todoMarkdownMapperProvider.get(), moshiProvider.get(), tokenManagerProvider.get(), apiProvider.get());
  }

  public static SyncManager_Factory create(Provider<Context> contextProvider,
      Provider<LinkDao> linkDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<CollectionDao> collectionDaoProvider, Provider<TodoDao> todoDaoProvider,
      Provider<TodoParser> todoMarkdownMapperProvider, Provider<Moshi> moshiProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<ShaarliApi> apiProvider) {
    return new SyncManager_Factory(contextProvider, linkDaoProvider, tagDaoProvider, collectionDaoProvider, todoDaoProvider, todoMarkdownMapperProvider, moshiProvider, tokenManagerProvider, apiProvider);
  }

  /**
   * Argument order must match the SyncManager constructor exactly, with Context first and
   * ShaarliApi last.
   */
  public static SyncManager newInstance(Context context, LinkDao linkDao, TagDao tagDao,
      CollectionDao collectionDao, TodoDao todoDao, TodoParser todoMarkdownMapper, Moshi moshi,
      TokenManager tokenManager, ShaarliApi api) {
    return new SyncManager(context, linkDao, tagDao, collectionDao, todoDao, todoMarkdownMapper, moshi, tokenManager, api);
  }
}
