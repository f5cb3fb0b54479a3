package com.elnodor.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates LinkHealthCheckWorker for HiltWorkerFactory; implemented by
 * com.elnodor.LinkHealthCheckWorkerFactory.
 */
public interface LinkHealthCheckWorker_AssistedFactory extends WorkerAssistedFactory<LinkHealthCheckWorker> {
}
