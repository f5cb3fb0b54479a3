/*
 * Supplies TimezonePrefs objects from an Android Context; each get call fetches a Context from the
 * provider and newInstance wraps it in a new TimezonePrefs.
 */
package com.elnodor.core.storage;

import android.content.Context;

import javax.inject.Provider;

import app.settings.TimezonePrefs;

public final class TimezonePreferences_Factory implements Provider<TimezonePrefs> {
  private final Provider<Context> contextProvider;

  public TimezonePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimezonePrefs get() {
    return newInstance(contextProvider.get());
  }

  public static TimezonePreferences_Factory create(Provider<Context> contextProvider) {
    return new TimezonePreferences_Factory(contextProvider);
  }

  /**
   * Builds directly from a supplied Context, bypassing the provider.
   */
  public static TimezonePrefs newInstance(Context context) {
    return new TimezonePrefs(context);
  }
}
