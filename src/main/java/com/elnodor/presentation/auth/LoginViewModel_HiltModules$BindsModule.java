/*
 * Binds LoginViewModel as a ViewModel so the injector can provide it.
 */
package com.elnodor.presentation.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class LoginViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(LoginViewModel viewModel);
}
