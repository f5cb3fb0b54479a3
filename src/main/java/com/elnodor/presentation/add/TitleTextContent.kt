/*
 * Shows the screen's heading and reads the content type State, so the text follows the chosen
 * type.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight

internal class TitleTextContent(
    private val contentType: State<AddContentType>
) {
    @Composable
    operator fun invoke() {
        // NOTE gives "Nouvelle note"; BOOKMARK or any other type gives "Nouveau lien".
        Text(
            if (contentType.value == AddContentType.NOTE) "Nouvelle note" else "Nouveau lien",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
