/*
 * Shows the filled Delete icon at a fixed 18 dp, labeled "Delete" for accessibility and tinted
 * with the theme's error color at 70% opacity; callers invoke an instance as a composable.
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

class DeleteIconComposable {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
        )
    }
}
