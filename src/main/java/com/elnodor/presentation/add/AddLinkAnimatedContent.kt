/*
 * Builds the URL card of the bookmark add form. BookmarkFieldsContent collects the view model's
 * extraction flag, thumbnail and content-type flows as States and derives a Loading or Idle screen
 * state from the flag. It hands all of them to AddLinkAnimatedContent, which wraps
 * AddLinkUrlFieldContent in a CompactFieldCard labelled URL. The values stay wrapped in State
 * until the inner field content reads them.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnodor.R
import com.elnodor.presentation.edit.AiMagicButton
import com.elnodor.presentation.edit.CompactFieldCard
import com.elnodor.presentation.edit.compactTextFieldColors

private class AddLinkAnimatedContent(
    private val urlState: State<String>,
    private val viewModel: AddLinkViewModel,
    private val titleState: State<Boolean>,
    private val uiState: State<ScreenState>,
    private val suggestionState: State<String?>,
    private val descriptionState: State<String?>,
) {
    /**
     * The card's content lambda runs with a ColumnScope receiver, and that receiver is passed on
     * as the scope of the inner field content.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = with(scope) {
        CompactFieldCard(icon = androidx.compose.material.icons.Icons.Default.Link, label = "URL", content = {
            AddLinkUrlFieldContent(urlState, viewModel, titleState, uiState, suggestionState, descriptionState)(this)
        })
    }
}

/**
 * The bookmark-only URL card of the add form: AddLinkAnimatedContent fed from the view model, its
 * button disabled while the page metadata is being fetched.
 */
@Composable
fun AnimatedVisibilityScope.BookmarkFieldsContent(
    urlState: State<String>,
    viewModel: AddLinkViewModel,
) {
    val isExtracting = viewModel.isExtractingMetadata.collectAsState()
    // For example, while isExtractingMetadata is true, uiState holds LoadingState.INSTANCE, so the
    // magic button is disabled and shows progress. Once the flag turns false, IdleState.INSTANCE
    // re-enables the button if the URL is not blank.
    val uiState = rememberUpdatedState<ScreenState>(if (isExtracting.value) LoadingState.INSTANCE else IdleState.INSTANCE)
    // Argument order matters. The extraction flag fills titleState, which drives the field's
    // trailing loading indicator. The thumbnail fills suggestionState and the content type fills
    // descriptionState, and either one being non-null reveals the link preview.
    AddLinkAnimatedContent(
        urlState,
        viewModel,
        isExtracting,
        uiState,
        viewModel.extractedThumbnail.collectAsState(),
        viewModel.contentType.collectAsState(),
    )(this)
}
