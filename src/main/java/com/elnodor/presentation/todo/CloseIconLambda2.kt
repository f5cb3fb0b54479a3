/*
 * Draws the 16dp Close icon tinted onSurfaceVariant, from a private singleton usable wherever a
 * parameterless composable lambda is expected.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

private object CloseIconLambda2 : @Composable () -> Unit, ComposableClassBridge.Of0 {
    /**
     * "Supprimer" is the icon's content description, which screen readers announce for this
     * control that has no text.
     */
    @Composable
    override fun invoke() = androidx.compose.material3.Icon(
        Icons.Default.Close,
        "Supprimer",
        Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
