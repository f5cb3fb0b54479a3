/*
 * Supplies ReaderPreferences instances. get() asks the Context provider for a context and passes
 * it to newInstance, which calls the constructor directly, so each get() produces a fresh object
 * and no instance is kept here.
 */
package com.elnodor.data.reader;

import android.content.Context;

import javax.inject.Provider;

import reader.article.ReaderPreferences;

public final class ReaderPreferences_Factory implements Provider<ReaderPreferences> {
  private final Provider<Context> contextProvider;

  public ReaderPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReaderPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static ReaderPreferences_Factory create(Provider<Context> contextProvider) {
    return new ReaderPreferences_Factory(contextProvider);
  }

  public static ReaderPreferences newInstance(Context context) {
    return new ReaderPreferences(context);
  }
}
