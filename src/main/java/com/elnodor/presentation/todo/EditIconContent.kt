/*
 * Draws the filled Edit icon from Material's default icon set as a composable with no parameters,
 * so it fits any () -> Unit content slot.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

object EditIconContent : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(imageVector = Icons.Default.Edit, "Modifier")
    }
}
