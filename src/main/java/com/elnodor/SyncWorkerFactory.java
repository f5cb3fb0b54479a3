/*
 * Creates SyncWorker instances for WorkManager, passing its context and parameters along with a
 * SyncManager fetched from the owning SingletonProvider's singleton component.
 */
package com.elnodor;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.coroutine.SyncManager;
import com.elnodor.data.sync.SyncWorker_AssistedFactory;

import com.elnodor.data.sync.SyncWorker;

public final class SyncWorkerFactory implements SyncWorker_AssistedFactory {
  public final SingletonProvider singletonProvider;

  public SyncWorkerFactory(SingletonProvider singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  @Override
  public SyncWorker create(Context appContext, WorkerParameters params) {
    // SyncManager is looked up on every create call, so building the factory itself requests
    // nothing.
    return new SyncWorker(appContext, params, (SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonProvider.singletonComponent).get());
  }
}
