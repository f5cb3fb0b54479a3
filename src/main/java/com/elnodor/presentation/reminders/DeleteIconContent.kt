/*
 * Draws the 18 dp trash icon for the delete action with a spoken label for screen readers, and is
 * called through the object's invoke operator.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DeleteIconContent {
    @Composable
            operator fun invoke() {
                // The error color is drawn at 70% alpha, so the icon signals a destructive action
                // without the error color at full strength.
                Icon(
                    imageVector        = Icons.Default.Delete,
                    contentDescription = "Supprimer",
                    modifier           = Modifier.size(18.dp),
                    tint               = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
                )
            }
            }
