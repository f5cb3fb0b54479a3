/*
 * Draws an 18 dp play-arrow icon tinted with the theme's tertiary colour at full opacity.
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

internal object PlayAudioIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Lire l'audio",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
}
