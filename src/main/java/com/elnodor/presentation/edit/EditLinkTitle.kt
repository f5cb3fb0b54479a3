/*
 * Draws the edit screen's top-bar title from a State read inside invoke, so one EditLinkTitle
 * object keeps showing the current content type's wording as that state changes.
 */
package com.elnodor.presentation.edit

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.elnodor.presentation.add.AddContentType
import app.ui.ComposableClassBridge

/**
 * Title of the edit screen's top bar; the state holds the content type.
 */
class EditLinkTitle(private val contentType: State<*>) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // Any value but NOTE, null included, gets the link wording.
        Text(
            if (contentType.value == AddContentType.NOTE) "Modifier la note" else "Modifier le lien",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}
