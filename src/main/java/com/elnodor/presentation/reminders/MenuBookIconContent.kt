/*
 * Draws the 18 dp open-book icon for the read action, tinted with the theme's primary color and
 * labeled for screen readers; it is called through the object's invoke operator.
 */
package com.elnodor.presentation.reminders

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MenuBookIconContent {
    @Composable
            operator fun invoke() {
                // Its 18 dp size matches the check, delete and snooze icons, so the action buttons
                // line up.
                Icon(
                    imageVector        = Icons.Default.MenuBook,
                    contentDescription = "Lire",
                    modifier           = Modifier.size(18.dp),
                    tint               = MaterialTheme.colorScheme.primary
                )
            }
            }
