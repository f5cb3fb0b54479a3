/*
 * Renders the back arrow as an object, so the top bar passes one shared instance instead of
 * building a new lambda on each composition.
 */
package com.elnodor.presentation.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * The back arrow of the edit screen's top bar.
 */
class ComposableBackIcon private constructor() : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The tint follows the theme's onBackground colour, the same colour the top bar gives its
        // navigation icon.
        Icon(Icons.Default.ArrowBack, contentDescription = "Retour", tint = MaterialTheme.colorScheme.onBackground)
    }

    companion object {
        @JvmField
        val instance = ComposableBackIcon()
    }
}
