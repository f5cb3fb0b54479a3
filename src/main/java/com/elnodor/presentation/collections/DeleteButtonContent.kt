/*
 * Draws the label for a delete action: a trash icon and the word "Supprimer", both in the theme's
 * error color, side by side in one row.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DeleteButtonContent {
    @Composable
    operator fun invoke() {
        // Centering vertically lines up the 18dp icon with the text baseline area, and spacedBy
        // puts 8dp between the two children.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The explicit 18dp size keeps the icon near the height of the text next to it.
            Icon(
                Icons.Default.Delete,
                contentDescription = null,
                Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.error,
            )
            Text("Supprimer", color = MaterialTheme.colorScheme.error)
        }
    }

    private companion object {
        val instance: DeleteButtonContent = DeleteButtonContent()
    }
}
