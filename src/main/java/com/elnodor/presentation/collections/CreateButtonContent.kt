/*
 * Lays out a plus icon followed by the label "Créer une collection".
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CreateButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Icon(Icons.Default.Add, contentDescription = null)
        // Keeps an 8dp gap between the icon and the label.
        Spacer(Modifier.width(8.dp))
        Text("Créer une collection")
    }

    private companion object {
        val instance: CreateButtonContent = CreateButtonContent()
    }
}
