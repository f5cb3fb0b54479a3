/*
 * Supplies ReminderScheduler instances that depend only on an Android Context. get() resolves the
 * context provider on each call and passes the result to newInstance, so every call constructs a
 * new scheduler.
 */
package com.elnodor.data.worker;

import android.content.Context;

import worker.ReminderScheduler;

import javax.inject.Provider;

public final class ReminderScheduler_Factory implements Provider<ReminderScheduler> {
  private final Provider<Context> contextProvider;

  public ReminderScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static ReminderScheduler_Factory create(Provider<Context> contextProvider) {
    return new ReminderScheduler_Factory(contextProvider);
  }

  public static ReminderScheduler newInstance(Context context) {
    return new ReminderScheduler(context);
  }
}
