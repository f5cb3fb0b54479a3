/*
 * Draws an 18 dp edit icon in the theme's secondary color at 70% opacity, with "Edit" as its
 * accessibility label; clicks must be handled by the enclosing component.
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

@Composable
fun EditIcon() {
    Icon(
        Icons.Default.Edit,
        "Edit",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
    )
}
