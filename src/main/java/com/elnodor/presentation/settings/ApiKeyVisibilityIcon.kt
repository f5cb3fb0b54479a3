/*
 * Draws the eye icon for an API key field from a boolean state that the caller owns and toggles.
 * Reading that state during composition makes the icon redraw whenever it flips.
 */
package com.elnodor.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ApiKeyVisibilityIcon(private val visibleState: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        val visible = visibleState.value
        // The icon and its description show the action a tap would take, not the current state, so
        // a visible key gets the crossed-out eye.
        val icon = if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility
        val contentDescription = if (visible) "Masquer" else "Afficher"
        Icon(icon, contentDescription = contentDescription)
    }
}
