/*
 * Renders a full-width, single-line outlined text field for use inside a Column, taking its shown
 * text and its placeholder from states passed by the caller and sending each edit to the view
 * model's title.
 */
package com.elnodor.presentation.add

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
import com.elnodor.presentation.edit.compactTextFieldColors

/**
 * Text shown is always valueState.value; typing only sets the view model's title, so the field keeps the
 * old text until valueState changes.
 */
@Composable
fun ColumnScope.CompactFieldCardContent(
    valueState: State<String>,
    viewModel: AddLinkViewModel,
    errorState: State<String?>
) {
    // The trailing icon comes from calling ActionButtonsContent with the view model and 2, then
    // invoking what it returns; with singleLine true the keyboard offers a Next action instead of
    // a newline key.
    OutlinedTextField(
        value = valueState.value,
        onValueChange = { viewModel.title.value = it },
        trailingIcon = { ActionButtonsContent(viewModel, 2)() },
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.bodyMedium,
        placeholder = { StateLambda(errorState, 0) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
        colors = compactTextFieldColors(),
        shape = RoundedCornerShape(8.dp)
    )
}
