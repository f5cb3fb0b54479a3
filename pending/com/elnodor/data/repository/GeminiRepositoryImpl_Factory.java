package com.elnodor.data.repository;

import repository.GeminiRepositoryImpl;

import javax.inject.Provider;

import od.z_2;

import app.settings.TokenManager;

/**
 * Builds GeminiRepositoryImpl from a TokenManager and a z_2. Each get() resolves both providers
 * again and returns a new repository.
 */
public final class GeminiRepositoryImpl_Factory implements Provider<GeminiRepositoryImpl> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<z_2> okHttpClientProvider;

  public GeminiRepositoryImpl_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<z_2> okHttpClientProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GeminiRepositoryImpl get() {
    return newInstance(tokenManagerProvider.get(), okHttpClientProvider.get());
  }

  public static GeminiRepositoryImpl_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<z_2> okHttpClientProvider) {
    return new GeminiRepositoryImpl_Factory(tokenManagerProvider, okHttpClientProvider);
  }

  /**
   * Builds one directly without providers. The argument order follows the constructor.
   */
  public static GeminiRepositoryImpl newInstance(TokenManager tokenManager,
      z_2 okHttpClient) {
    return new GeminiRepositoryImpl(tokenManager, okHttpClient);
  }
}
