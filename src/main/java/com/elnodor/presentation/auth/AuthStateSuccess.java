/*
 * Success authentication state carrying no data, exposed through the shared INSTANCE.
 */
package com.elnodor.presentation.auth;

public final class AuthStateSuccess extends AuthState {
  public static final AuthStateSuccess INSTANCE = new AuthStateSuccess();
}
