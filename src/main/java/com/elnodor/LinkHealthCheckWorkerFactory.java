/*
 * Builds LinkHealthCheckWorker instances for WorkManager. It passes through the context and
 * parameters it is given and pulls a LinkDao from the singleton component, which it reaches via
 * the SingletonProvider that created it.
 */
package com.elnodor;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.elnodor.data.worker.LinkHealthCheckWorker_AssistedFactory;

import com.elnodor.data.worker.LinkHealthCheckWorker;

import app.data.dao.LinkDao;

public final class LinkHealthCheckWorkerFactory implements LinkHealthCheckWorker_AssistedFactory {
  public final SingletonProvider singletonProvider;

  public LinkHealthCheckWorkerFactory(SingletonProvider singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  @Override
  public LinkHealthCheckWorker create(Context appContext, WorkerParameters params) {
    // The LinkDao is fetched each time create runs, not when the factory is built, so building the
    // factory requests nothing from the database side.
    return new LinkHealthCheckWorker(appContext, params, (LinkDao) DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl.getProvideLinkDaoProvider(singletonProvider.singletonComponent).get());
  }
}
