/*
 * Renders a full-width single-line text field bound to urlState. Each edit goes to the view model
 * through the change handler with index 1, and the placeholder reads the preview flag.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.PlaceholderTextContent

internal class NoteFieldCardContent(
    private val urlState: State<String>,
    private val viewModel: EditLinkViewModel,
    private val showPreview: State<Boolean>,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        OutlinedTextField(
            value = urlState.value,
            onValueChange = EditLinkFieldChangeHandler(viewModel, 1),
            modifier = Modifier.fillMaxWidth(),
            placeholder = PlaceholderTextContent(showPreview, 1),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next,
            ),
            textStyle = MaterialTheme.typography.bodyMedium,
            singleLine = true,
            colors = compactTextFieldColors(),
            shape = RoundedCornerShape(8.dp),
        )
    }
}
