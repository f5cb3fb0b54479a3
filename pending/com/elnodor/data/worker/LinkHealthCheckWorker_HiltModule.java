package com.elnodor.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import worker.LinkHealthCheckWorkerAssistedFactory;

import dagger.Binds;

@dagger.Module
public interface LinkHealthCheckWorker_HiltModule {
  /**
   * Binds LinkHealthCheckWorkerAssistedFactory under the wildcard WorkerAssistedFactory<?> type.
   */
  @Binds
  WorkerAssistedFactory<?> bind(LinkHealthCheckWorkerAssistedFactory worker);
}
