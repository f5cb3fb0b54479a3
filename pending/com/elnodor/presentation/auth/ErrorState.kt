package com.elnodor.presentation.auth

/**
 * Login failure whose message the login screen shows as a snackbar.
 */
data class Error(
    val message: String
) : LoginState()
