/*
 * Provides a folder icon as a singleton object that can be passed wherever a parameterless
 * composable lambda is expected.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object AddToCollectionIcon : @Composable () -> Unit, ComposableClassBridge.Of0 {
            @Composable
            override fun invoke() {
                // The description string is the accessibility label, and the tint follows the
                // current theme's primary color.
                Icon(Icons.Default.Folder, "Ajouter à une collection", tint = MaterialTheme.colorScheme.primary)
            }
        }
