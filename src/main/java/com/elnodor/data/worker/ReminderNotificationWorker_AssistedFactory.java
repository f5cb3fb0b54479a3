package com.elnodor.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates ReminderNotificationWorker for HiltWorkerFactory; implemented by
 * com.elnodor.ReminderWorkerFactory.
 */
public interface ReminderNotificationWorker_AssistedFactory extends WorkerAssistedFactory<ReminderNotificationWorker> {
}
