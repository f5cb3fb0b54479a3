/*
 * Draws the back arrow icon with a spoken label for screen readers; it has no click handling of
 * its own, so it must sit inside a clickable container.
 */
package com.elnodor.presentation.reminders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BackIconContent {
    @Composable
                operator fun invoke() {
                    Icon(
                        Icons.Filled.ArrowBack,
                        contentDescription = "Retour"
                    )
                }
                }
