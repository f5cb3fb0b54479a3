/*
 * Supplies BookmarkImporter objects that need a Context and a LinkDao. create keeps both
 * providers; each get call reads them, Context first, and newInstance constructs a fresh importer
 * from the pair.
 */
package com.elnodor.data.export;

import android.content.Context;

import javax.inject.Provider;

import app.data.sources.BookmarkImporter;

import app.data.dao.LinkDao;

public final class BookmarkImporter_Factory implements Provider<BookmarkImporter> {
  private final Provider<Context> contextProvider;

  private final Provider<LinkDao> linkDaoProvider;

  public BookmarkImporter_Factory(Provider<Context> contextProvider,
      Provider<LinkDao> linkDaoProvider) {
    this.contextProvider = contextProvider;
    this.linkDaoProvider = linkDaoProvider;
  }

  @Override
  public BookmarkImporter get() {
    return newInstance(contextProvider.get(), linkDaoProvider.get());
  }

  public static BookmarkImporter_Factory create(Provider<Context> contextProvider,
      Provider<LinkDao> linkDaoProvider) {
    return new BookmarkImporter_Factory(contextProvider, linkDaoProvider);
  }

  /**
   * Argument order matches the BookmarkImporter constructor: Context, then LinkDao.
   */
  public static BookmarkImporter newInstance(Context context, LinkDao linkDao) {
    return new BookmarkImporter(context, linkDao);
  }
}
