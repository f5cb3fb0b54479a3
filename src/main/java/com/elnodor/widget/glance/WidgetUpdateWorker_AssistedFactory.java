package com.elnodor.widget.glance;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates WidgetUpdateWorker for HiltWorkerFactory; implemented by
 * com.elnodor.WidgetUpdateWorkerFactory.
 */
public interface WidgetUpdateWorker_AssistedFactory extends WorkerAssistedFactory<WidgetUpdateWorker> {
}
