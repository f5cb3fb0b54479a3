/*
 * Shows the close icon as an argument-free composable, with a fixed French content description for
 * accessibility.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

class CloseIconLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(Icons.Default.Close, "Fermer")
    }
}
