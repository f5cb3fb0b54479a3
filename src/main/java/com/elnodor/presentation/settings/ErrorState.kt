/*
 * Provides the failure icon, tinted with the theme's error colour, as one composable lambda in a
 * static field that every caller shares.
 */
package com.elnodor.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Status icon of a settings action that failed, for ApiKeyFieldLambdas. Not the error states of
 * the other screens' packages.
 */
object ErrorState {
    /**
     * The icon has a content description, so screen readers announce the failure; the decorative
     * icons elsewhere pass null instead.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        Icon(Icons.Default.Error, contentDescription = "Erreur", tint = MaterialTheme.colorScheme.error)
    }
}
