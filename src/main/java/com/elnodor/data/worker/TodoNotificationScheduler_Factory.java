package com.elnodor.data.worker;

import android.content.Context;

import worker.NotificationScheduler;

import javax.inject.Provider;

public final class TodoNotificationScheduler_Factory implements Provider<NotificationScheduler> {
  private final Provider<Context> contextProvider;

  public TodoNotificationScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationScheduler get() {
    // Each call builds a new scheduler from the current Context.
    return newInstance(contextProvider.get());
  }

  public static TodoNotificationScheduler_Factory create(Provider<Context> contextProvider) {
    return new TodoNotificationScheduler_Factory(contextProvider);
  }

  public static NotificationScheduler newInstance(Context context) {
    return new NotificationScheduler(context);
  }
}
