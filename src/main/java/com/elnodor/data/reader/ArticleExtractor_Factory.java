/*
 * Builds ArticleExtractor objects from an Android Context. get() asks the held provider for a
 * context on every call and passes it to newInstance, which calls the constructor, so each call
 * yields a new extractor and none is cached here.
 */
package com.elnodor.data.reader;

import android.content.Context;

import javax.inject.Provider;

import reader.article.ArticleExtractor;

public final class ArticleExtractor_Factory implements Provider<ArticleExtractor> {
  private final Provider<Context> contextProvider;

  public ArticleExtractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleExtractor get() {
    return newInstance(contextProvider.get());
  }

  public static ArticleExtractor_Factory create(Provider<Context> contextProvider) {
    return new ArticleExtractor_Factory(contextProvider);
  }

  public static ArticleExtractor newInstance(Context context) {
    return new ArticleExtractor(context);
  }
}
