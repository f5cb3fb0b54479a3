/*
 * Supplies SecretPrefsStore objects from an Android Context; each get call reads the Context
 * provider and newInstance constructs a new store with that Context.
 */
package com.elnodor.core.storage;

import android.content.Context;

import javax.inject.Provider;

import app.settings.SecretPrefsStore;

public final class TokenManagerImpl_Factory implements Provider<SecretPrefsStore> {
  private final Provider<Context> contextProvider;

  public TokenManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecretPrefsStore get() {
    return newInstance(contextProvider.get());
  }

  public static TokenManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new TokenManagerImpl_Factory(contextProvider);
  }

  /**
   * Builds directly from a supplied Context, bypassing the provider.
   */
  public static SecretPrefsStore newInstance(Context context) {
    return new SecretPrefsStore(context);
  }
}
