/*
 * Draws an edit icon at a fixed 18 dp, tinted with the theme's secondary colour at 70 percent
 * alpha, with "Edit" as its description for screen readers.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object EditIcon2 {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
        )
    }
}
