package com.elnodor.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import sync.SyncWorkerAssistedFactory;

import dagger.Binds;

@dagger.Module
public interface SyncWorker_HiltModule {
  /**
   * Exposes SyncWorkerAssistedFactory as a WorkerAssistedFactory<?> for worker creation.
   */
  @Binds
  WorkerAssistedFactory<?> bind(SyncWorkerAssistedFactory worker);
}
