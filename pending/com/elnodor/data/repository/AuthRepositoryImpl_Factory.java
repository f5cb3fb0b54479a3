package com.elnodor.data.repository;

import repository.AuthRepositoryImpl;

import com.elnodor.data.api.ShaarliApi;

import javax.inject.Provider;

import app.settings.TokenManager;

/**
 * Builds AuthRepositoryImpl from ShaarliApi and TokenManager providers. Neither is resolved until
 * get() is called.
 */
public final class AuthRepositoryImpl_Factory implements Provider<AuthRepositoryImpl> {
  private final Provider<ShaarliApi> apiProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AuthRepositoryImpl_Factory(Provider<ShaarliApi> apiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiProvider = apiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Arguments evaluate left to right, so the API is obtained first. If a provider throws, no
    // repository is built.
    return newInstance(apiProvider.get(), tokenManagerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<ShaarliApi> apiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new AuthRepositoryImpl_Factory(apiProvider, tokenManagerProvider);
  }

  public static AuthRepositoryImpl newInstance(ShaarliApi api, TokenManager tokenManager) {
    return new AuthRepositoryImpl(api, tokenManager);
  }
}
