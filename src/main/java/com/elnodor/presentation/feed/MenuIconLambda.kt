/*
 * Draws the menu icon, tinted primary and labelled "Menu" for accessibility.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * A singleton, since it holds no state and every use draws the same icon.
 */
object MenuIconLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            Icons.Default.Menu, "Menu",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
