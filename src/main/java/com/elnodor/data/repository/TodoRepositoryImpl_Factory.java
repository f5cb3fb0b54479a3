package com.elnodor.data.repository;

import app.repository.TodoRepositoryImpl;

import app.coroutine.SyncManager;

import worker.NotificationScheduler;

import javax.inject.Provider;

import app.data.dao.TodoDao;
import app.data.dao.LinkDao;

import app.todo.TodoParser;

public final class TodoRepositoryImpl_Factory implements Provider<TodoRepositoryImpl> {
  private final Provider<TodoDao> todoDaoProvider;

  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<TodoParser> todoMarkdownMapperProvider;

  private final Provider<NotificationScheduler> notificationSchedulerProvider;

  public TodoRepositoryImpl_Factory(Provider<TodoDao> todoDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<SyncManager> syncManagerProvider,
      Provider<TodoParser> todoMarkdownMapperProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider) {
    this.todoDaoProvider = todoDaoProvider;
    this.linkDaoProvider = linkDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.todoMarkdownMapperProvider = todoMarkdownMapperProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
  }

  @Override
  public TodoRepositoryImpl get() {
    // Providers are queried left to right, one call each, before the repository is constructed; a
    // failure in any provider stops construction.
    return newInstance(todoDaoProvider.get(), linkDaoProvider.get(), syncManagerProvider.get(), todoMarkdownMapperProvider.get(), notificationSchedulerProvider.get());
  }

  public static TodoRepositoryImpl_Factory create(Provider<TodoDao> todoDaoProvider,
      Provider<LinkDao> linkDaoProvider, Provider<SyncManager> syncManagerProvider,
      Provider<TodoParser> todoMarkdownMapperProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider) {
    return new TodoRepositoryImpl_Factory(todoDaoProvider, linkDaoProvider, syncManagerProvider, todoMarkdownMapperProvider, notificationSchedulerProvider);
  }

  /**
   * Static entry that bypasses the providers, for callers that already hold all five dependencies.
   */
  public static TodoRepositoryImpl newInstance(TodoDao todoDao, LinkDao linkDao,
      SyncManager syncManager, TodoParser todoMarkdownMapper,
      NotificationScheduler notificationScheduler) {
    return new TodoRepositoryImpl(todoDao, linkDao, syncManager, todoMarkdownMapper, notificationScheduler);
  }
}
