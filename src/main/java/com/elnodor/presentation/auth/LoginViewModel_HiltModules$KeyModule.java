/*
 * Provides LoginViewModel's fully qualified class name as the string key for its binding.
 */
package com.elnodor.presentation.auth;

import dagger.Provides;

@dagger.Module
public final class LoginViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.auth.LoginViewModel";
  }
}
