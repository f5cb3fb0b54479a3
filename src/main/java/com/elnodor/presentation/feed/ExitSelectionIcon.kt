/*
 * Draws a close icon for leaving selection mode, tinted with the theme's primary color.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * Has no state, so one shared object serves every use.
 */
object ExitSelectionIcon : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // Accessibility services read the content description aloud, and the tint comes from the
        // current MaterialTheme, so it follows the active color scheme.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Exit selection",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
