/*
 * Idle authentication state carrying no data, exposed through the shared INSTANCE.
 */
package com.elnodor.presentation.auth;

public final class AuthStateIdle extends AuthState {
  public static final AuthStateIdle INSTANCE = new AuthStateIdle();
}
