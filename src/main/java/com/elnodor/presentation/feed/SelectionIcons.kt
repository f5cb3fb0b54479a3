/*
 * Draws the two selection-action icons of the top bar from the shared selection state. Both read
 * selectedIds inside the composable, so their tint changes as soon as the first link is selected
 * or the last one is cleared. With an empty set, both use the outline colour; with a non-empty
 * set, they use the error or primary colour.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FactCheck
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon of the top bar's delete-selection button, in the error colour while links are selected.
 */
@Composable
fun SelectedLinksDeleteIcon(selectedIds: State<Set<Int>>) {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Supprimer la sélection",
        tint = if (selectedIds.value.isNotEmpty()) MaterialTheme.colorScheme.error
        else MaterialTheme.colorScheme.outline
    )
}

/**
 * Icon of the top bar's verify-selection button; a spinner replaces it while the check runs.
 */
@Composable
fun ClearSelectionIconComposable(selectedIds: State<Set<Int>>, isVerifying: State<Boolean>) {
    // The spinner replaces the icon whatever the selection, at 20 dp with a 2 dp stroke, so it
    // takes roughly an icon's space in the button.
    if (isVerifying.value) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        return
    }
    Icon(
        imageVector = Icons.Default.FactCheck,
        contentDescription = "Vérifier les liens sélectionnés",
        tint = if (selectedIds.value.isNotEmpty()) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.outline
    )
}
