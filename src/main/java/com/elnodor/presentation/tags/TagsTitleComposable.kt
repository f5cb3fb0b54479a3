/*
 * Shows the bold "Tags" heading in the theme's headlineSmall style, from a singleton that
 * implements the no-argument composable function type so it can be passed as a composable lambda.
 */
package com.elnodor.presentation.tags

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.ComposableClassBridge

object TagsTitleComposable : @Composable () -> Unit, ComposableClassBridge.Of0 {
        @Composable
        override fun invoke() {
            Text(
                text = "Tags",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
