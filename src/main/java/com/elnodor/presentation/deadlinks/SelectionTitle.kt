/*
 * Shows the top bar title: "Liens inaccessibles" outside selection mode, otherwise the number of
 * selected items.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight

class SelectionTitle(
    private val selectedLinks: State<Boolean>,
    private val selectionCount: State<Set<*>?>
) {

    @Composable
    operator fun invoke() {
        // The !! requires the set to be non-null whenever the flag is true. A null set at that
        // point throws during composition.
        Text(
            text = if (!unwrapBoolean(selectedLinks)) "Liens inaccessibles" else "${selectionCount.value!!.size} sélectionné(s)",
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
    }
}
