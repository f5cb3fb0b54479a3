/*
 * Draws the filled plus icon with a description for screen readers, using Icon's default size and
 * tint since neither is set.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AddLinkIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Add Link"
        )
    }
}
