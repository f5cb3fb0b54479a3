package com.elnodor.presentation.todo;

import repository.LinkRepository;
import repository.TodoRepository;

import javax.inject.Provider;

public final class TodoDetailViewModel_Factory implements Provider {
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public TodoDetailViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public TodoDetailViewModel get() {
    // Both providers are queried on every call, so their own scopes decide whether repositories
    // are shared.
    return newInstance(linkRepositoryProvider.get(), todoRepositoryProvider.get());
  }

  public static TodoDetailViewModel_Factory create(
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new TodoDetailViewModel_Factory(linkRepositoryProvider, todoRepositoryProvider);
  }

  public static TodoDetailViewModel newInstance(LinkRepository linkRepository,
      TodoRepository todoRepository) {
    return new TodoDetailViewModel(linkRepository, todoRepository);
  }
}
