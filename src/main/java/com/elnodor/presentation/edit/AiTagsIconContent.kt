/*
 * Shows either a small progress spinner or the AutoAwesome icon, chosen from the current value of
 * an AI enrichment state. The value is read during composition, so the slot redraws each time that
 * state changes.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elnodor.presentation.add.AiEnrichmentState as AiEnrichmentUiState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * IconContent pour le bouton IA de génération de tags qui affiche un spinner pendant la génération
 */
@Composable
fun AiTagsIconContent(enrichmentState: State<AiEnrichmentUiState>) {
    // Only Loading shows the spinner; Idle, Error and every other state fall through to the icon.
    when (enrichmentState.value) {
        is AiEnrichmentUiState.Loading -> {
            // The spinner is 20 dp with a 2 dp stroke, in the same primary color as the icon it
            // replaces.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
                color = MaterialTheme.colorScheme.primary
            )
        }
        else -> {
            // The tint here is always primary, unlike the add icon, which dims when its input is
            // blank.
            Icon(
                Icons.Outlined.AutoAwesome,
                contentDescription = "Générer tags IA",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
