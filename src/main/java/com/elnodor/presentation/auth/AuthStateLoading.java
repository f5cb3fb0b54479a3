/*
 * Loading authentication state carrying no data, exposed through the shared INSTANCE.
 */
package com.elnodor.presentation.auth;

public final class AuthStateLoading extends AuthState {
  public static final AuthStateLoading INSTANCE = new AuthStateLoading();
}
