/*
 * Builds SyncWorker objects from caller-supplied Context and WorkerParameters plus a SyncManager
 * taken from the held provider on every get().
 */
package com.elnodor.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.coroutine.SyncManager;

import javax.inject.Provider;

public final class SyncWorker_Factory {
  private final Provider<SyncManager> syncManagerProvider;

  public SyncWorker_Factory(Provider<SyncManager> syncManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
  }

  /**
   * This class is not a Provider because the context and parameters are only known when the worker
   * is created, so they are arguments here; only the SyncManager is resolved from the provider.
   */
  public SyncWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, syncManagerProvider.get());
  }

  public static SyncWorker_Factory create(Provider<SyncManager> syncManagerProvider) {
    return new SyncWorker_Factory(syncManagerProvider);
  }

  public static SyncWorker newInstance(Context appContext, WorkerParameters params,
      SyncManager syncManager) {
    return new SyncWorker(appContext, params, syncManager);
  }
}
