/*
 * Builds LinkHealthCheckWorker objects. The caller supplies the Context and WorkerParameters at
 * creation time, and the LinkDao comes from the held provider, resolved afresh on each get().
 */
package com.elnodor.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import app.data.dao.LinkDao;

public final class LinkHealthCheckWorker_Factory {
  private final Provider<LinkDao> linkDaoProvider;

  public LinkHealthCheckWorker_Factory(Provider<LinkDao> linkDaoProvider) {
    this.linkDaoProvider = linkDaoProvider;
  }

  public LinkHealthCheckWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, linkDaoProvider.get());
  }

  public static LinkHealthCheckWorker_Factory create(Provider<LinkDao> linkDaoProvider) {
    return new LinkHealthCheckWorker_Factory(linkDaoProvider);
  }

  /**
   * Parameter order matches the worker constructor: context, parameters, then the DAO.
   */
  public static LinkHealthCheckWorker newInstance(Context appContext, WorkerParameters params,
      LinkDao linkDao) {
    return new LinkHealthCheckWorker(appContext, params, linkDao);
  }
}
