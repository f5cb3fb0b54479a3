/*
 * Draws a small close icon in the primary colour. It is a single object that can be invoked with
 * no arguments.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

object RemoveIconContent : (@Composable () -> Unit), ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Retirer",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
