/*
 * Lays out the body text of the dialog shown when a URL is already saved: a notice, the existing
 * link's title, and a question asking whether to update it. It only reads the Conflict passed in,
 * and that value is fixed, so showing another conflict needs a new instance.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.Conflict as LinkConflict

internal class ConflictDialogContent(
    private val uiState: LinkConflict
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier) {
            Text(
                "Un lien avec cette URL existe déjà:",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(8.dp))
            // A null existingTitle is shown as "Sans titre".
            Text(
                uiState.existingTitle ?: "Sans titre",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "Voulez-vous mettre à jour le lien existant?",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
