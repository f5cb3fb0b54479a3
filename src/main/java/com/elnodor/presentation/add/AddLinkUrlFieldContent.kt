/*
 * Draws the URL row of the add form and an optional link preview below it. Every State is read
 * during composition, so a change to the URL, the loading flag, the screen state or either preview
 * value recomposes this content. The class keeps no mutable state of its own: what it shows comes
 * only from the States passed in. User input leaves only through viewModel.updateUrl and
 * viewModel.fetchUrlMetadata.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnodor.R
import com.elnodor.presentation.edit.AiMagicButton
import com.elnodor.presentation.edit.compactTextFieldColors

internal class AddLinkUrlFieldContent(
    private val urlState: State<String>,
    private val viewModel: AddLinkViewModel,
    private val titleState: State<Boolean>,
    private val uiState: State<ScreenState>,
    private val suggestionState: State<String?>,
    private val descriptionState: State<String?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field is controlled: it shows urlState.value and never edits text locally, so
            // keystrokes appear only after updateUrl changes the value behind urlState. It is
            // single-line, uses the IME Next action and never shows an error.
            OutlinedTextField(
                value = urlState.value,
                onValueChange = onValueChange@{ value: String -> viewModel.updateUrl(value); },
                modifier = Modifier.weight(1f),
                placeholder = { Text(
                    text = stringResource(R.string.placeholder_url),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier,
                ); },
                isError = false,
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyMedium,
                shape = RoundedCornerShape(8.dp),
                colors = compactTextFieldColors(),
                trailingIcon = {
                    LoadingIndicatorContent(titleState).invoke()
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
            )
            // The button is enabled only for a non-blank URL while no load is running. A URL of
            // only spaces keeps it disabled. During LoadingState it is both disabled and showing
            // progress, which blocks repeated fetches.
            AiMagicButton(
                onClick = { viewModel.fetchUrlMetadata(); },
                isLoading = uiState.value is LoadingState,
                isEnabled = (urlState.value.isNotBlank() && uiState.value.let { state ->
                    (state is LoadingState).not()
                }),
            )
        }
        // The preview expands and fades in when either value becomes non-null. No exit transition
        // is given, so AnimatedVisibility's default exit applies once both return to null.
        AnimatedVisibility(
            visible = ((suggestionState.value != null) || (descriptionState.value != null)),
            enter = (expandVertically() + fadeIn()),
        ) {
            LinkPreviewContent(descriptionState, suggestionState)
        }
    }
}
