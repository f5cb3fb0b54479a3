/*
 * Provides a link icon as a singleton object that can be passed wherever a parameterless
 * composable lambda is expected.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object LinkIcon : @Composable () -> Unit, ComposableClassBridge.Of0 {
            @Composable
            override fun invoke() {
                // The tint follows the theme's primary color, and the description string serves as
                // the accessibility label.
                Icon(Icons.Default.Link, "Validation de fonctionnement des liens", tint = MaterialTheme.colorScheme.primary)
            }
        }
