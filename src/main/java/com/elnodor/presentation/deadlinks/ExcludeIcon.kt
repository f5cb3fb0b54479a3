/*
 * Provides a check-circle icon as a singleton object that can be passed wherever a parameterless
 * composable lambda is expected.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.ComposableClassBridge

object ExcludeIcon : @Composable () -> Unit, ComposableClassBridge.Of0 {
            @Composable
            override fun invoke() {
                // The tint is a fixed opaque ARGB value, so unlike the other icons it does not
                // follow the theme's color scheme.
                Icon(Icons.Default.CheckCircle, "Exclure de la vérification", tint = Color(0xFF10B981))
            }
        }
