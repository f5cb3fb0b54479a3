/*
 * Extends AuthState, so login states can be passed wherever an AuthState is expected.
 */
package com.elnodor.presentation.auth

/**
 * What the login screen shows: the form, a login in progress, success (go on to the feed), or
 * the error message the repository mapped.
 */
sealed class LoginUiState : AuthState() {
    object Idle : LoginUiState()
    object Loading : LoginUiState()
    object Success : LoginUiState()
    /**
     * Carries the text to show under the form.
     */
    data class Error(val message: String) : LoginUiState()
}
