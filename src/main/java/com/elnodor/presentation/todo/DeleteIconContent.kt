/*
 * Singleton composable lambda that draws a delete icon, usable wherever a no-argument composable
 * slot is expected.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * Icônes.
 */
object DeleteIconContent : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {

        // The red tint is read from the current MaterialTheme error colour, so it follows the
        // enclosing theme.
        Icon(Icons.Default.Delete, contentDescription = "Supprimer", tint = MaterialTheme.colorScheme.error)
    }
}
