/*
 * Chooses what the save button shows from the edit dialog state: a 24dp circular progress
 * indicator while isSaving is true, and otherwise a check icon labelled "Enregistrer".
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SaveButtonContent(val editState: EditTodoDialogUiState) {
    @Composable
    operator fun invoke() {
        if (editState.isSaving) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Enregistrer"
            )
        }
    }
}
