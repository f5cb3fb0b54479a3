/*
 * Supplies ShaarliLoginRepository instances built from a ShaarliApi and a TokenManager. create()
 * wraps the two providers; get() resolves both and hands them to newInstance, which calls the
 * constructor. Nothing is cached, so each get() builds a new repository.
 */
package com.elnodor.data.repository;

import app.repository.ShaarliLoginRepository;

import com.elnodor.data.api.ShaarliApi;

import javax.inject.Provider;

import app.settings.TokenManager;

public final class AuthRepositoryImpl_Factory implements Provider<ShaarliLoginRepository> {
  private final Provider<ShaarliApi> apiProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AuthRepositoryImpl_Factory(Provider<ShaarliApi> apiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.apiProvider = apiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ShaarliLoginRepository get() {
    // Arguments are evaluated left to right, so the API provider is queried before the token
    // manager provider, once each per call.
    return newInstance(apiProvider.get(), tokenManagerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<ShaarliApi> apiProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new AuthRepositoryImpl_Factory(apiProvider, tokenManagerProvider);
  }

  public static ShaarliLoginRepository newInstance(ShaarliApi api, TokenManager tokenManager) {
    return new ShaarliLoginRepository(api, tokenManager);
  }
}
