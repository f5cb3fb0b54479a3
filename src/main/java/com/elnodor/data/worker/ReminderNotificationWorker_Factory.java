/*
 * Builds ReminderNotificationWorker objects from two inputs given to get(), the Context and
 * WorkerParameters, and three injected dependencies: a LinkDao, a ReminderDao and a
 * ReminderScheduler. The injected ones are held as providers and resolved on every get(), after
 * which newInstance calls the worker constructor.
 */
package com.elnodor.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import worker.ReminderScheduler;

import javax.inject.Provider;

import app.data.dao.LinkDao;
import app.data.dao.ReminderDao;

public final class ReminderNotificationWorker_Factory {
  private final Provider<LinkDao> linkDaoProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public ReminderNotificationWorker_Factory(Provider<LinkDao> linkDaoProvider,
      Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.linkDaoProvider = linkDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  public ReminderNotificationWorker get(Context appContext, WorkerParameters params) {
    // The three providers are resolved left to right on each call; a new worker is built each time
    // and nothing is cached here.
    return newInstance(appContext, params, linkDaoProvider.get(), reminderDaoProvider.get(), reminderSchedulerProvider.get());
  }

  public static ReminderNotificationWorker_Factory create(Provider<LinkDao> linkDaoProvider,
      Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new ReminderNotificationWorker_Factory(linkDaoProvider, reminderDaoProvider, reminderSchedulerProvider);
  }

  public static ReminderNotificationWorker newInstance(Context appContext, WorkerParameters params,
      LinkDao linkDao, ReminderDao reminderDao, ReminderScheduler reminderScheduler) {
    return new ReminderNotificationWorker(appContext, params, linkDao, reminderDao, reminderScheduler);
  }
}
