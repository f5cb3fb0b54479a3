/*
 * Draws a small delete icon, 16 dp, tinted with the theme's error colour at 70% opacity, and
 * called like a composable through invoke.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class DeleteIconContent {
    @Composable
    operator fun invoke() {
        // The "Delete" description gives accessibility services a label, since the icon has no
        // text beside it.
        Icon(
            Icons.Default.Delete,
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f),
            modifier = Modifier.size(16.dp)
        )
    }
}
