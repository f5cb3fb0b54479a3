/*
 * Dagger module whose @Binds method exposes ReminderNotificationWorker_AssistedFactory as a
 * WorkerAssistedFactory for worker creation through androidx.hilt.work.
 */
package com.elnodor.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import com.elnodor.data.worker.ReminderNotificationWorker_AssistedFactory;

import dagger.Binds;

@dagger.Module
public interface ReminderNotificationWorker_HiltModule {
  @Binds
  WorkerAssistedFactory<?> bind(ReminderNotificationWorker_AssistedFactory worker);
}
