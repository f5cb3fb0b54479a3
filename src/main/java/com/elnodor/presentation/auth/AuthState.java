/*
 * Empty base type shared by the idle, loading and success authentication states.
 */
package com.elnodor.presentation.auth;

public abstract class AuthState {
}
