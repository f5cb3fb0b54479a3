/*
 * Draws the refresh icon at Icon's default size, tinted with the theme's primary colour at full
 * opacity, with "Refresh" as its description for screen readers.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object RefreshIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Refresh",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
