/*
 * Creates ReminderNotificationWorker instances. It combines the context and parameters WorkManager
 * supplies with a LinkDao, a ReminderDao and a ReminderScheduler, all looked up through the owning
 * SingletonProvider's singleton component.
 */
package com.elnodor;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.elnodor.data.worker.ReminderNotificationWorker_AssistedFactory;
import worker.ReminderScheduler;

import com.elnodor.data.worker.ReminderNotificationWorker;

import app.data.dao.LinkDao;
import app.data.dao.ReminderDao;

public final class ReminderWorkerFactory implements ReminderNotificationWorker_AssistedFactory {
  public final SingletonProvider singletonProvider;

  public ReminderWorkerFactory(SingletonProvider singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  @Override
  public ReminderNotificationWorker create(Context appContext, WorkerParameters params) {
    // The three dependencies are requested in argument order on every create call. Each get()
    // result is cast to the constructor's parameter type, so a provider returning another type
    // fails here with ClassCastException.
    return new ReminderNotificationWorker(appContext, params, (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonProvider.singletonComponent).get(), (ReminderDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideReminderDaoProvider(singletonProvider.singletonComponent).get(), (ReminderScheduler) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getReminderSchedulerProvider(singletonProvider.singletonComponent).get());
  }
}
