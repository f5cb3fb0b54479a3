/*
 * Draws a Close icon tinted with the theme's onSurfaceVariant colour when the object is invoked as
 * a composable function.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// ── Icône du bouton d'annulation en mode sélection ──

object CancelSelectionIconLambda {
    @Composable
    operator fun invoke() {
        // The tint comes from MaterialTheme, so it follows the surrounding colour scheme.
        Icon(Icons.Default.Close, contentDescription = "Cancel selection",
            tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
