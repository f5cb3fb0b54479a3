/*
 * Supplies SecurityPrefs objects from an Android Context; get reads the Context provider on every
 * call, then newInstance constructs a new SecurityPrefs around it.
 */
package com.elnodor.core.storage;

import android.content.Context;

import javax.inject.Provider;

import app.settings.SecurityPrefs;

public final class SecurityPreferences_Factory implements Provider<SecurityPrefs> {
  private final Provider<Context> contextProvider;

  public SecurityPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static SecurityPreferences_Factory create(Provider<Context> contextProvider) {
    return new SecurityPreferences_Factory(contextProvider);
  }

  /**
   * Builds directly from a supplied Context, bypassing the provider.
   */
  public static SecurityPrefs newInstance(Context context) {
    return new SecurityPrefs(context);
  }
}
