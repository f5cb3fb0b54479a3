/*
 * Builds AuthInterceptor objects for dependency injection from providers of TokenManager,
 * SessionManager and ServerClock. create only stores the three providers. get pulls one value from
 * each provider, in constructor order, and hands them to newInstance, which calls the
 * AuthInterceptor constructor, so every get call yields a new interceptor.
 */
package com.elnodor.core.network;

import javax.inject.Provider;

import app.net.AuthInterceptor;
import app.net.ServerClock;
import app.net.SessionManager;

import app.settings.TokenManager;

public final class AuthInterceptor_Factory implements Provider<AuthInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ServerClock> serverClockProvider;

  public AuthInterceptor_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ServerClock> serverClockProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.serverClockProvider = serverClockProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The three provider lookups run on every call, so the scoping of those providers decides
    // whether interceptors share their dependencies.
    return newInstance(tokenManagerProvider.get(), sessionManagerProvider.get(), serverClockProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<ServerClock> serverClockProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider, sessionManagerProvider, serverClockProvider);
  }

  public static AuthInterceptor newInstance(TokenManager tokenManager, SessionManager sessionManager,
      ServerClock serverClock) {
    return new AuthInterceptor(tokenManager, sessionManager, serverClock);
  }
}
