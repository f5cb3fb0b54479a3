/*
 * Shows the bold heading "Lien déjà existant" in the onBackground colour; it takes no parameters
 * and keeps no state.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Extracted lambdas from AddLinkScreen.
 */
internal object DuplicateLinkTextLambda {
    @Composable
    operator fun invoke() {
        Text("Lien déjà existant", color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
    }
}
