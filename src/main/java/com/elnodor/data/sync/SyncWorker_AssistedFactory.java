package com.elnodor.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates SyncWorker for HiltWorkerFactory; implemented by com.elnodor.SyncWorkerFactory.
 */
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
