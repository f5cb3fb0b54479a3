/*
 * Dagger module that binds SyncWorker_AssistedFactory as a WorkerAssistedFactory, the type
 * androidx.hilt.work uses to create workers.
 */
package com.elnodor.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import com.elnodor.data.sync.SyncWorker_AssistedFactory;

import dagger.Binds;

@dagger.Module
public interface SyncWorker_HiltModule {
  @Binds
  WorkerAssistedFactory<?> bind(SyncWorker_AssistedFactory worker);
}
