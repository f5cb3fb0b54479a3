/*
 * Shows the edit form for a link or note. While `uiState` is `EditLinkStateLoading` it shows a
 * centred spinner; otherwise it shows a scrolling column of cards. Every field value comes in as a
 * parameter, and every user action goes back to `viewModel`, either directly through `onEvent` or
 * through the helper composables that receive it. `linkType` decides what appears: the URL field
 * only for bookmarks, quick tag suggestions and a taller content card only for notes, and which
 * field the save button requires. The save button clears focus before it sends
 * `KeyboardActionDone`.
 */
package com.elnodor.presentation.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.AddContentType
import app.ui.premium.EditorState
import app.ui.premium.PremiumComponents
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Apart from a `remember`ed false flag given to the content card, this composable keeps no state
 * of its own, so what it shows always comes from the caller's values.
 */
@Composable
fun EditLinkContent(
    paddingValues: PaddingValues,
    uiState: EditLinkState,
    scrollState: ScrollState,
    linkType: AddContentType,
    url: String,
    title: String,
    description: String,
    tags: String,
    tagInput: String,
    tagSuggestions: List<String>,
    isPrivate: Boolean,
    isReadLater: Boolean,
    isSaving: Boolean,
    showBackgroundMenu: Boolean,
    titleError: String?,
    urlError: String?,
    tagsError: String?,
    linkFormState: EditorState,
    viewModel: EditLinkViewModel,
    focusManager: androidx.compose.ui.focus.FocusManager,
    scope: kotlinx.coroutines.CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    onBackgroundMenuToggle: (Boolean) -> Unit
) {
    // Afficher un état de chargement si les données ne sont pas encore chargées
    if (uiState is EditLinkStateLoading) {
        // In the loading branch, the box fills the area inside the scaffold padding and centres
        // the spinner and its label both ways.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Chargement...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    } else {
        // Modifier order matters here: `imePadding` comes before `verticalScroll`, so the
        // scrolling viewport shrinks above the keyboard and fields under it can still be scrolled
        // into view. `spacedBy(12.dp)` puts a gap between every pair of children, spacers
        // included.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .imePadding()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // Type toggle
            PremiumComponents.GlassCard(
                modifier = Modifier.fillMaxWidth(),
                borderColor = MaterialTheme.colorScheme.primary,
                content = {
                    GlassCardExpanded(linkType, viewModel)
                }
            )

            //// URL field (only for bookmarks)
            AnimatedVisibility(
                visible = linkType == AddContentType.BOOKMARK,
                enter = expandVertically() +
                        fadeIn(),
                exit = shrinkVertically() +
                        fadeOut()
            ) {
                // `rememberUpdatedState(url)` hands over a State that always holds the latest
                // `url`. `showPreview` follows the view model's metadata-extraction flow. The
                // `uiState` passed here is always `EditLinkActionNone.INSTANCE`, not the screen's
                // state.
                AnimatedLinkFieldContent(
                    urlState = rememberUpdatedState(url),
                    viewModel = viewModel,
                    showPreview = viewModel.isExtractingMetadata.collectAsState(),
                    uiState = rememberUpdatedState(EditLinkActionNone.INSTANCE)
                ).run { invoke() }
            }


            CompactFieldCard(icon = Icons.Default.Title,

                label = if (linkType == AddContentType.NOTE) "Titre *" else "Titre",
                content = {
                    with(NoteFieldCardContent(rememberUpdatedState(title), viewModel, rememberUpdatedState(linkType == AddContentType.NOTE))) { invoke() }
                }
            )


            // Content card, taller for notes
            PremiumComponents.GlassCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (linkType == AddContentType.NOTE) {
                            // Notes get at least 400dp of height for longer text. For bookmarks
                            // the bare `Modifier` adds nothing to the chain.
                            Modifier.heightIn(min = 400.dp)
                        } else {
                            Modifier
                        }
                    ),
                content = {
                    with(GlassCardContentLambda(linkFormState, rememberUpdatedState(linkType), remember { mutableStateOf(false) }, rememberUpdatedState(description), viewModel)) { invoke() }
                }
            )


            /// Quick tag suggestions
            AnimatedVisibility(
                visible = linkType == AddContentType.NOTE,
                enter = expandVertically() +
                        fadeIn(),
                exit = shrinkVertically() +
                        fadeOut()
            ) {
                // Only notes show the quick tag suggestions, which read the view model's
                // `selectedTags` flow as Compose state.
                with(BackgroundIconLambda(viewModel.selectedTags.collectAsState(), viewModel)) { invoke() }
            }


            // Tags avec autocomplétion
            PremiumComponents.GlassCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester),
                content = {
                    EditLinkCardContent(
                        tagSuggestions, viewModel, tagInput, scope, bringIntoViewRequester, focusManager,
                        titleError, urlError, tagsError
                    )
                }
            )

            // Privacy toggle
            CompactFieldCard(
                icon = if (isPrivate) Icons.Default.Lock else Icons.Default.Public,
                label = if (isPrivate) "Privé" else "Public",
                onClick = { viewModel.onEvent(EditLinkEvent.IsPrivateChanged(!isPrivate)) },
                content = {
                    PrivacyToggleRow(
                        isPrivate = isPrivate,
                        viewModel = viewModel
                    )
                }
            )



            // Save button (always visible)
            Spacer(modifier = Modifier.height(8.dp))

            // The `isSaving` case is tested first, so "Enregistrement..." replaces both
            // type-specific labels while a save runs.
            val buttonText = when {
                isSaving -> "Enregistrement..."
                linkType == AddContentType.NOTE -> "Enregistrer la note"
                else -> "Enregistrer les modifications"
            }

            // `clearFocus` runs first, which closes the keyboard and ends any pending field edit
            // before `KeyboardActionDone` asks the view model to save.
            PremiumComponents.GradientButton(
                text = buttonText,
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onEvent(EditLinkEvent.KeyboardActionDone)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = when (linkType) {
                    // This `when` has no `else`, so adding an `AddContentType` value would need a
                    // new branch here. A bookmark needs a non-blank URL: with `url = "  "` the
                    // button stays disabled.
                    AddContentType.BOOKMARK -> url.isNotBlank() && !isSaving
                    // A note needs a non-blank title. For both types, `!isSaving` disables the
                    // button during a save, so a second tap can't send the event again.
                    AddContentType.NOTE -> title.isNotBlank() && !isSaving
                }
            )

            // The thin progress bar appears under the button only while a save is running,
            // alongside the changed button label.
            if (isSaving) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.outlineVariant
                )
            }

            // The 80dp spacer leaves empty space after the save controls, so at the end of the
            // scroll they sit above the bottom edge.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
