/*
 * Draws an 18 dp eye icon tinted with the theme's primary colour at 70 percent alpha. It shares
 * the edit icon's size and alpha but uses the primary colour instead of the secondary.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ViewDetailsIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Visibility,
            contentDescription = "View Details",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
        )
    }
}
