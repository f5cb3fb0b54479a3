/*
 * Draws the add icon, with its tint taken from the current tag input so it shows when there is
 * text to add.
 */
package com.elnodor.presentation.add

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class AddIconContent(
    private val tagInput: State<String>
) {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Add,
            "Ajouter",
            tint = if (!tagInput.value.isBlank()) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.outline
            }
        )
    }
}
