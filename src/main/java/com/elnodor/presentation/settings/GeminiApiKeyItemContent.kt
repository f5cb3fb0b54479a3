/*
 * Draws the Gemini API key card from values the caller owns: the key text, the configured flag,
 * the editing flag and the shared visibility state. Typing leaves through onApiKeyChange and
 * saving through onSave. The only thing this composable writes is visible, when the eye button is
 * tapped.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Content of the Gemini API key card. The key field and the save button show only while
 * isEditing; visible toggles between the clear key and dots.
 */
@Composable
fun GeminiApiKeyItemContent(
    apiKey: String,
    onApiKeyChange: (String) -> Unit,
    isConfigured: Boolean,
    isEditing: Boolean,
    visible: MutableState<Boolean>,
    onSave: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Key, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Clé API Gemini", style = MaterialTheme.typography.bodyLarge)
                // The status line depends only on isConfigured, not on apiKey, so it can read
                // Configurée while the field shows an empty draft.
                Text(
                    if (isConfigured) "Configurée" else "Non configurée",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // When isEditing is false, only the header row is drawn, so neither the key nor the save
        // button is on screen.
        if (isEditing) {
            // The field mirrors apiKey and sends each edit to onApiKeyChange. While visible is
            // false, PasswordVisualTransformation shows dots. The trailing button flips visible,
            // which recomposes the field as clear text. ApiKeyVisibilityIcon(visible) is built and
            // invoked each time the icon composes.
            OutlinedTextField(
                value = apiKey,
                onValueChange = onApiKeyChange,
                label = { Text("Clé API") },
                singleLine = true,
                visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { visible.value = !visible.value }) { ApiKeyVisibilityIcon(visible)() }
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // onSave takes no argument, so whatever is saved is the apiKey the caller already
            // holds.
            Button(onClick = onSave, modifier = Modifier.fillMaxWidth()) { SaveButtonLabel() }
        }
    }
}
