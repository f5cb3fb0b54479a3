/*
 * Supplies BaseUrlInterceptor objects built from a TokenManager: get asks the provider for a
 * TokenManager on each call and passes it to newInstance, which constructs a fresh interceptor.
 */
package com.elnodor.core.network;

import javax.inject.Provider;

import app.net.BaseUrlInterceptor;

import app.settings.TokenManager;

public final class HostSelectionInterceptor_Factory implements Provider<BaseUrlInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public HostSelectionInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static HostSelectionInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new HostSelectionInterceptor_Factory(tokenManagerProvider);
  }

  /**
   * Lets callers build the interceptor directly when a TokenManager is already in hand.
   */
  public static BaseUrlInterceptor newInstance(TokenManager tokenManager) {
    return new BaseUrlInterceptor(tokenManager);
  }
}
