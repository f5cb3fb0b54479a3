/*
 * Singleton composable lambda that draws the snooze icon, described to accessibility services as
 * postponing by one hour.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Snooze
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * Autre icône.
 */
object SnoozeIconContent : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {

        // No tint is passed, so the icon takes the local content colour.
        Icon(Icons.Default.Snooze, contentDescription = "Reporter 1h")
    }
}
