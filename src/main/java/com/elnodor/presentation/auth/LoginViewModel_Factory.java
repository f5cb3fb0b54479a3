/*
 * Builds LoginViewModel objects for dependency injection. get reads a LoginUseCase, an
 * AuthRepository and a SyncManager from the three stored providers, in that order, and hands them
 * to newInstance, which calls the view model constructor.
 */
package com.elnodor.presentation.auth;

import domain.AuthRepository;
import app.coroutine.SyncManager;
import app.ai.LoginUseCase;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<SyncManager> syncManagerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  /**
   * Yields a new view model on each call and queries the providers again each time, so their own
   * scoping decides whether dependencies are shared.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(loginUseCaseProvider.get(), authRepositoryProvider.get(), syncManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<SyncManager> syncManagerProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, authRepositoryProvider, syncManagerProvider);
  }

  public static LoginViewModel newInstance(LoginUseCase loginUseCase, AuthRepository authRepository,
      SyncManager syncManager) {
    return new LoginViewModel(loginUseCase, authRepository, syncManager);
  }
}
