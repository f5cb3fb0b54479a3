package com.elnodor;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.elnodor.widget.glance.WidgetUpdateWorker;

import app.glance.WidgetUpdateWorkerAssistedFactory;

/**
 * Takes no provider because the worker needs only the context and parameters. Each call returns a
 * new worker.
 */
public final class WidgetUpdateWorkerFactory implements WidgetUpdateWorkerAssistedFactory {
  @Override
  public n5.o_2 createWorker(Context appContext, WorkerParameters params) {
    return new WidgetUpdateWorker(appContext, params);
  }
}
