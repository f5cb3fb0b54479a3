package com.elnodor;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.coroutine.SyncManager;
import app.coroutine.SyncWorker2;

import com.elnodor.data.sync.SyncWorker;

public final class SyncWorkerFactory implements SyncWorker2 {
  public final SingletonProvider singletonProvider;

  public SyncWorkerFactory(SingletonProvider singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  @Override
  public n5.o_2 createWorker(Context appContext, WorkerParameters params) {
    // The factory holds no SyncManager itself. It is fetched through the singleton component on
    // each createWorker call.
    return new SyncWorker(appContext, params, (SyncManager) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getSyncManagerProvider(singletonProvider.singletonComponent).get());
  }
}
