package com.elnodor.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import worker.ReminderNotificationWorkerAssistedFactory;

import dagger.Binds;

@dagger.Module
public interface ReminderNotificationWorker_HiltModule {
  /**
   * Binds ReminderNotificationWorkerAssistedFactory as a WorkerAssistedFactory<?> implementation.
   */
  @Binds
  WorkerAssistedFactory<?> bind(ReminderNotificationWorkerAssistedFactory worker);
}
