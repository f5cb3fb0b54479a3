/*
 * Draws the 18 dp check icon for the mark-as-read action, tinted with the theme's tertiary color,
 * and is called through the object's invoke operator like a normal composable.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CheckIconContent {
    @Composable
            operator fun invoke() {
                // The spoken label is what screen readers announce, since the icon carries no
                // visible text.
                Icon(
                    imageVector        = Icons.Default.Check,
                    contentDescription = "Marquer comme lu",
                    modifier           = Modifier.size(18.dp),
                    tint               = MaterialTheme.colorScheme.tertiary
                )
            }
            }
