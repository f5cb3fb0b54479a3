/*
 * Supplies BiometricAuthenticator objects built from an Android Context; get fetches the Context
 * from its provider on every call and newInstance constructs a new authenticator with it.
 */
package com.elnodor.core.storage;

import android.content.Context;

import javax.inject.Provider;

import app.settings.BiometricAuthenticator;

public final class BiometricAuthManager_Factory implements Provider<BiometricAuthenticator> {
  private final Provider<Context> contextProvider;

  public BiometricAuthManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    return newInstance(contextProvider.get());
  }

  public static BiometricAuthManager_Factory create(Provider<Context> contextProvider) {
    return new BiometricAuthManager_Factory(contextProvider);
  }

  /**
   * Usable without the provider when a Context is already available.
   */
  public static BiometricAuthenticator newInstance(Context context) {
    return new BiometricAuthenticator(context);
  }
}
