/*
 * Draws the add icon with a tint that follows the text held in the given state, so the icon
 * redraws whenever that state changes.
 */
package com.elnodor.presentation.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * IconContent pour le bouton "+" qui change de couleur selon le texte saisi
 */
@Composable
fun AddIconContent(inputState: State<String>) {
    // isBlank treats whitespace-only text like empty text, so "  " still gets the outline tint;
    // any other text gets the primary color.
    Icon(
        Icons.Default.Add,
        contentDescription = "Ajouter",
        tint = if (inputState.value.isBlank())
            MaterialTheme.colorScheme.outline
        else
            MaterialTheme.colorScheme.primary
    )
}
