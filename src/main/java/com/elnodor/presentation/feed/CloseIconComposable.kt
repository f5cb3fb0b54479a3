/*
 * Renders the filled Close icon with the accessibility label "Clear" and the theme's outline tint,
 * as an object that is itself a no-argument composable function.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

class CloseIconComposable : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Clear",
            tint = MaterialTheme.colorScheme.outline
        )
    }
}
