/*
 * Builds the add form from AddLinkViewModel's flows. Each flow becomes a Compose State at the top,
 * and most of these States are passed as States, not values, to AddLinkScreenContent, which reads
 * them itself. Changes of uiState go to handleUiEvents, which drives navigation and the snackbar.
 * AI error messages reach the same snackbar host on a separate path. The top bar's AI button and
 * the Conflict dialog send their actions back to the view model through AddLinkActions and
 * ActionButtonsContent, each chosen by an integer mode.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavCallbacks
import app.ui.premium.EditorState
import com.elnodor.presentation.edit.AiMagicButton

/**
 * The add form for a link or a note. A save closes the screen: through [onFinish] when the
 * screen was opened by a share (it closes the activity), otherwise by going back. A URL that is
 * already saved opens a dialog offering to update the existing link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddLinkScreen(
    navCallbacks: NavCallbacks,
    onFinish: (() -> Any?)?,
    viewModel: AddLinkViewModel = hiltViewModel(),
) {
    // Each flow is collected here. This function reads only uiState, contentType, url,
    // aiEnrichmentState, tagSuggestions and availableTags itself, so only changes to those
    // recompose it directly.
    val uiState = viewModel.uiState.collectAsState()
    val contentType = viewModel.contentTypeSelection.collectAsState()
    val url = viewModel.url.collectAsState()
    val title = viewModel.title.collectAsState()
    val description = viewModel.description.collectAsState()
    val isPrivate = viewModel.isPrivate.collectAsState()
    val selectedTags = viewModel.selectedTags.collectAsState()
    val newTagInput = viewModel.newTagInput.collectAsState()
    val isExtractingMetadata = viewModel.isExtractingMetadata.collectAsState()
    val tagSuggestions = viewModel.tagSuggestions.collectAsState()
    val availableTags = viewModel.availableTags.collectAsState()
    val aiEnrichmentState = viewModel.aiEnrichmentState.collectAsState()
    // rememberUpdatedState keeps one State object across recompositions while its value follows
    // the latest list. Lambdas that hold it therefore always read the current names.
    val suggestionNames = rememberUpdatedState(tagSuggestions.value.map { it.name })
    // The most used tags, offered while nothing is typed.
    val popularNames = rememberUpdatedState(availableTags.value.take(10).map { it.name })

    // Remembered so queued snackbars survive recomposition. The same host serves handleUiEvents
    // and the AI error collector.
    val snackbarHostState = remember { SnackbarHostState() }
    val haptic = LocalHapticFeedback.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val editorState = remember { EditorState() }
    val previewVisible = remember { mutableStateOf(false) }

    // Keyed on the state value. Each new distinct uiState cancels the running effect and starts a
    // new one, so each state is handled once. An equal value does not relaunch it.
    LaunchedEffect(uiState.value) {
        // onFinish returns Any?, so it is wrapped in a lambda that returns Unit. When the screen
        // was not opened by a share, onFinish is null and handleUiEvents receives null.
        handleUiEvents(haptic, onFinish?.let { finish -> { finish(); Unit } }, navCallbacks, snackbarHostState, uiState)
    }
    // Keyed on Unit, so the collector starts once and runs until the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.aiErrorMessage.collect(SnackbarMessageCollector(snackbarHostState, 0))
    }

    // AiMagicButton gets two flags: whether enrichment is Loading, and whether a bookmark with a
    // non-blank URL is being added. A note, or a blank URL, makes the second flag false.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TitleTextContent(contentType)() },
                navigationIcon = { IconButton(onClick = navCallbacks, content = AddLinkComposables.iconContent) },
                // The AI analysis of the typed URL (AddLinkActions' modes above 4).
                actions = {
                    AiMagicButton(
                        AddLinkActions(viewModel, 5),
                        aiEnrichmentState.value is AiEnrichmentState.Loading,
                        url.value.isNotBlank() && contentType.value == AddContentType.BOOKMARK,
                        Modifier,
                    )
                },
            )
        },
        snackbarHost = SnackbarHostLambda(snackbarHostState, 0),
    ) { paddingValues ->
        AddLinkScreenContent(
            scrollState, bringIntoViewRequester, contentType, viewModel, url, selectedTags, description,
            newTagInput, isExtractingMetadata, title, editorState, previewVisible, description, selectedTags,
            newTagInput, coroutineScope, focusManager, suggestionNames, popularNames, isPrivate, uiState,
        )(paddingValues)
    }

    // Read once into a local so that the smart cast to Conflict holds inside the dialog lambdas.
    val state = uiState.value
    // The dialog stays up for as long as uiState is Conflict. Dismissing goes through
    // AddLinkActions mode 0, and the two buttons go through ActionButtonsContent modes 0 and 1.
    if (state is Conflict) {
        AlertDialog(
            onDismissRequest = AddLinkActions(viewModel, 0),
            title = AddLinkScreenLambda2,
            text = { ConflictDialogContent(state)() },
            confirmButton = { ActionButtonsContent(viewModel, 0)() },
            dismissButton = { ActionButtonsContent(viewModel, 1)() },
        )
    }
}
