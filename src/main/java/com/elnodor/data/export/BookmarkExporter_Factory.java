/*
 * Supplies LinkExporter objects that need a Context and a LinkDao. create stores both providers;
 * get reads each provider once per call, Context first, and passes the pair to newInstance, which
 * constructs a new exporter.
 */
package com.elnodor.data.export;

import android.content.Context;

import javax.inject.Provider;

import app.data.sources.LinkExporter;

import app.data.dao.LinkDao;

public final class BookmarkExporter_Factory implements Provider<LinkExporter> {
  private final Provider<Context> contextProvider;

  private final Provider<LinkDao> linkDaoProvider;

  public BookmarkExporter_Factory(Provider<Context> contextProvider,
      Provider<LinkDao> linkDaoProvider) {
    this.contextProvider = contextProvider;
    this.linkDaoProvider = linkDaoProvider;
  }

  @Override
  public LinkExporter get() {
    return newInstance(contextProvider.get(), linkDaoProvider.get());
  }

  public static BookmarkExporter_Factory create(Provider<Context> contextProvider,
      Provider<LinkDao> linkDaoProvider) {
    return new BookmarkExporter_Factory(contextProvider, linkDaoProvider);
  }

  /**
   * Argument order matches the LinkExporter constructor: Context, then LinkDao.
   */
  public static LinkExporter newInstance(Context context, LinkDao linkDao) {
    return new LinkExporter(context, linkDao);
  }
}
