/*
 * Defines the error login state, carrying the message to show the user.
 */
package com.elnodor.presentation.auth

import com.elnodor.presentation.auth.LoginUiState as LoginState

data class Error(
    val message: String
) : LoginState()
