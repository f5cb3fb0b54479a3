/*
 * Stateless factory that creates a WidgetUpdateWorker from just the context and parameters
 * WorkManager supplies, with no injected dependencies.
 */
package com.elnodor;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.elnodor.widget.glance.WidgetUpdateWorker;

import com.elnodor.widget.glance.WidgetUpdateWorker_AssistedFactory;

public final class WidgetUpdateWorkerFactory implements WidgetUpdateWorker_AssistedFactory {
  @Override
  public WidgetUpdateWorker create(Context appContext, WorkerParameters params) {
    return new WidgetUpdateWorker(appContext, params);
  }
}
