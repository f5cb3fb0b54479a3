/*
 * A Dagger module with one binding, so the widget worker's assisted factory is supplied wherever a
 * WorkerAssistedFactory is requested.
 */
package com.elnodor.widget.glance;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.Binds;

@dagger.Module
public interface WidgetUpdateWorker_HiltModule {
  /**
   * Binds WidgetUpdateWorker_AssistedFactory as a WorkerAssistedFactory<?> for worker creation.
   */
  @Binds
  WorkerAssistedFactory<?> bind(WidgetUpdateWorker_AssistedFactory worker);
}
