/*
 * Supplies AiEnrichmentService instances that need a TokenManager and an OkHttpClient. get()
 * resolves both providers on each call and passes them to newInstance, so a new service is built
 * every time. The client object is whatever the OkHttpClient provider returns.
 */
package com.elnodor.data.repository;

import app.repository.AiEnrichmentService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.settings.TokenManager;

public final class GeminiRepositoryImpl_Factory implements Provider<AiEnrichmentService> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public GeminiRepositoryImpl_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AiEnrichmentService get() {
    return newInstance(tokenManagerProvider.get(), okHttpClientProvider.get());
  }

  public static GeminiRepositoryImpl_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new GeminiRepositoryImpl_Factory(tokenManagerProvider, okHttpClientProvider);
  }

  /**
   * Parameter order must match the AiEnrichmentService constructor: token manager first, then the
   * HTTP client.
   */
  public static AiEnrichmentService newInstance(TokenManager tokenManager,
      OkHttpClient okHttpClient) {
    return new AiEnrichmentService(tokenManager, okHttpClient);
  }
}
