/*
 * Supplies HiddenTagsStore objects that need only an Android Context; each get call reads the
 * Context provider and passes the result to newInstance for a new store.
 */
package com.elnodor.core.storage;

import android.content.Context;

import javax.inject.Provider;

import app.settings.HiddenTagsStore;

public final class HiddenTagsPreferences_Factory implements Provider<HiddenTagsStore> {
  private final Provider<Context> contextProvider;

  public HiddenTagsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HiddenTagsStore get() {
    return newInstance(contextProvider.get());
  }

  public static HiddenTagsPreferences_Factory create(Provider<Context> contextProvider) {
    return new HiddenTagsPreferences_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider and builds from a given Context.
   */
  public static HiddenTagsStore newInstance(Context context) {
    return new HiddenTagsStore(context);
  }
}
