/*
 * Draws the top bar's navigation icon from a selection-mode flag: a close icon labeled "Annuler"
 * when the flag is true, otherwise a back arrow labeled "Retour".
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class NavigationIcon(
    private val isSelectionMode: State<Boolean>
) {

    @Composable
    operator fun invoke() {
        val selectionState = this.isSelectionMode
        // The image and the description both read the same flag, so the spoken label matches the
        // glyph.
        Icon(
            imageVector = if (unwrapBoolean(selectionState)) Icons.Default.Close else Icons.Default.ArrowBack,
            contentDescription = if (unwrapBoolean(selectionState)) "Annuler" else "Retour",
            tint = MaterialTheme.colorScheme.onBackground
        )
    }
}
