/*
 * Dagger module binding LinkHealthCheckWorker_AssistedFactory as a WorkerAssistedFactory, the
 * factory type androidx.hilt.work uses for worker creation.
 */
package com.elnodor.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import com.elnodor.data.worker.LinkHealthCheckWorker_AssistedFactory;

import dagger.Binds;

@dagger.Module
public interface LinkHealthCheckWorker_HiltModule {
  @Binds
  WorkerAssistedFactory<?> bind(LinkHealthCheckWorker_AssistedFactory worker);
}
