/*
 * A placeholder slot object for the URL or title field of a link form.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.ComposableClassBridge

/**
 * Placeholder of a link form's text field: mode 0 the URL field, any other mode the title field.
 * The state is the field's owner's flag and does not change the text.
 */
class PlaceholderTextContent(
    private val state: State<*>,
    private val mode: Int,
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text(if (mode == 0) "https://..." else "Titre", color = MaterialTheme.colorScheme.outline)
    }
}
