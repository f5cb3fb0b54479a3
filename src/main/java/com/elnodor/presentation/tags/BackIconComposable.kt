/*
 * Draws a back-arrow icon from a singleton object that implements the no-argument composable
 * function type, so it can be passed wherever such a lambda is expected.
 */
package com.elnodor.presentation.tags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object BackIconComposable : @Composable () -> Unit, ComposableClassBridge.Of0 {
        @Composable
        override fun invoke() {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }
