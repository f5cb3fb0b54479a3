/*
 * Draws a fixed 20 dp play icon tinted with the theme's tertiary colour, with a French
 * accessibility label meaning "play the audio". As a parameterless object, one shared instance
 * serves every use.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

internal object PlayAudioIcon2 : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable override fun invoke() {
        Icon(Icons.Default.PlayArrow, "Lire l'audio",
            Modifier.size(20.dp), MaterialTheme.colorScheme.tertiary)
    }
}
