/*
 * Builds the save button for a collection form and decides whether it can be pressed. It holds the
 * form's MutableState holders plus onSave and passes them all to ToggleTodoCoroutine, which
 * becomes the click handler. The label comes from ErrorRetryContent, built from the text flag.
 */
package com.elnodor.presentation.collections

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.elnodor.presentation.feed.ToggleTodoCoroutine

internal class CollectionSaveButton(
    private val nameEmpty: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<String>>,
    private val onSave: (String, String, String, Boolean, String?) -> Unit,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val tags: MutableState<Set<String>>,
    private val text: Boolean,
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = remember(nameEmpty, selectedIds, onSave, name, description, tags) {
                ToggleTodoCoroutine(
                    onSave,
                    nameEmpty,
                    selectedIds,
                    name,
                    description,
                    tags
                )
            },
            enabled = !name.value.isBlank() && (!isStateTrue(nameEmpty) || selectedIds.value.isNotEmpty()),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.background,
            ),
            content = ErrorRetryContent(text),
        )
    }
}
