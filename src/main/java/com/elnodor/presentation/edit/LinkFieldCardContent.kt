/*
 * Lays out the URL input row: a single-line text field, a button that requests classic metadata,
 * and an AI button that asks the view model to analyse the URL. Edits to the field reach the view
 * model through a change handler with index 0. Both buttons read the same URL state, so their
 * enabled state updates as the user types. The preview flag and the UI state decide when each
 * button can be used.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.AddLinkScreenLambdas5to6
import com.elnodor.presentation.edit.EditLinkAction as EditLinkUiState

internal class LinkFieldCardContent(
    private val urlState: State<String>,
    private val viewModel: EditLinkViewModel,
    private val showPreview: State<Boolean>,
    private val uiState: State<EditLinkUiState>,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = urlState.value,
                onValueChange = EditLinkFieldChangeHandler(viewModel, 0),
                modifier = Modifier.weight(1f),
                placeholder = AddLinkScreenLambdas5to6.LAMBDA_6,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                textStyle = MaterialTheme.typography.bodyMedium,
                singleLine = true,
                colors = compactTextFieldColors(),
                shape = RoundedCornerShape(8.dp),
            )
            IconButton(
                onClick = { viewModel.fetchMetadataClassic() },
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(12.dp),
                    ),
                enabled = !urlState.value.isBlank() && !showPreview.value,
            ) {
                LoadingIndicatorContent(showPreview)
            }
            AiMagicButton(
                onClick = { viewModel.analyzeUrlWithAi() },
                isEnabled = !urlState.value.isBlank() && uiState.value !is EditLinkUiStateReady,
                isLoading = uiState.value is EditLinkUiStateReady,
                modifier = Modifier,
            )
        }
    }
}
