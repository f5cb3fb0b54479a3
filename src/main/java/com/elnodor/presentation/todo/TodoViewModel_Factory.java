package com.elnodor.presentation.todo;

import app.coroutine.SyncManager;
import app.settings.TimezonePrefs;
import worker.NotificationScheduler;
import domain.GeminiRepository;
import repository.TodoRepository;

import javax.inject.Provider;

public final class TodoViewModel_Factory implements Provider {
  /**
   * Each provider field is set once in the constructor and read on every get call, so a provider
   * that returns new objects gives each view model fresh dependencies.
   */
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<GeminiRepository> geminiRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<NotificationScheduler> notificationSchedulerProvider;

  private final Provider<TimezonePrefs> timezonePreferencesProvider;

  public TodoViewModel_Factory(Provider<TodoRepository> todoRepositoryProvider,
      Provider<GeminiRepository> geminiRepositoryProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<TimezonePrefs> timezonePreferencesProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.geminiRepositoryProvider = geminiRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.timezonePreferencesProvider = timezonePreferencesProvider;
  }

  @Override
  public TodoViewModel get() {
    // All five providers are queried on every call, left to right, before the constructor runs; an
    // exception from one stops construction and leaves the later providers unqueried.
    return newInstance(todoRepositoryProvider.get(), geminiRepositoryProvider.get(), syncManagerProvider.get(), notificationSchedulerProvider.get(), timezonePreferencesProvider.get());
  }

  public static TodoViewModel_Factory create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<GeminiRepository> geminiRepositoryProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<TimezonePrefs> timezonePreferencesProvider) {
    return new TodoViewModel_Factory(todoRepositoryProvider, geminiRepositoryProvider, syncManagerProvider, notificationSchedulerProvider, timezonePreferencesProvider);
  }

  public static TodoViewModel newInstance(TodoRepository todoRepository,
      GeminiRepository geminiRepository, SyncManager syncManager,
      NotificationScheduler notificationScheduler, TimezonePrefs timezonePreferences) {
    return new TodoViewModel(todoRepository, geminiRepository, syncManager, notificationScheduler, timezonePreferences);
  }
}
