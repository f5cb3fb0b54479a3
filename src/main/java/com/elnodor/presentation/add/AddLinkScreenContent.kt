/*
 * Lays out the add form as one scrolling column whose sections depend on the selected content
 * type: a URL block for bookmarks, a title field, a body card, a background picker for notes, a
 * tag section, a privacy toggle and the save button. Every value is read from the State objects
 * given at construction, and every change goes back through the view model or through helper
 * objects built again on each composition. The save state controls the button label, whether the
 * button is enabled, and a progress bar shown beneath it.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.ui.premium.EditorState
import app.ui.premium.PremiumComponents.GlassCard
import app.ui.premium.PremiumComponents.GradientButton
import androidx.compose.runtime.rememberUpdatedState
import com.elnodor.presentation.edit.CompactFieldCard
import kotlinx.coroutines.CoroutineScope

/**
 * Extracted lambdas from AddLinkScreen.
 */
internal class AddLinkScreenContent(
    private val scrollState: ScrollState,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val typeState: State<AddContentType>,
    private val viewModel: AddLinkViewModel,
    private val urlState: State<String>,
    private val tagsState: State<List<String>>,
    private val descriptionState: State<String>,
    private val tagInputState: State<String>,
    private val suggestionsVisibleState: State<Boolean>,
    private val titleState: State<String>,
    private val tagFieldState: EditorState,
    private val tagTextState: MutableState<Boolean>,
    private val tagListState: State<String>,
    private val linkState: State<List<String>>,
    private val tagSuggestionsState: State<String>,
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val suggestionsState: State<List<String>>,
    private val tagSelectionState: State<List<String>>,
    private val isPrivateState: State<Boolean>,
    private val saveState: State<ContentState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before verticalScroll, so the scaffold insets and side margins stay
        // fixed while the content scrolls; imePadding is also applied outside the scroll, so the
        // scrolling area shrinks above the keyboard instead of being hidden under it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .imePadding()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            GlassCard(modifier = Modifier.fillMaxWidth(), borderColor = MaterialTheme.colorScheme.primary) {
                with(AddLinkTypeSelector(typeState, viewModel)) { invoke() }
            }
            // The bookmark fields expand in only while the type is BOOKMARK and collapse when it
            // changes; the title card below stays visible for both types.
            AnimatedVisibility(visible = typeState.value == AddContentType.BOOKMARK, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                BookmarkFieldsContent(
                    urlState = urlState,
                    viewModel = viewModel
                )
            }
            // The asterisk marks the title as needed for notes, which matches isEnabled below,
            // where a blank title disables saving only for NOTE. The error state is always null
            // here, so this card never shows an error.
            CompactFieldCard(icon = Icons.Default.Title, label = if (typeState.value == AddContentType.NOTE) "Titre *" else "Titre") {
                CompactFieldCardContent(
                    valueState = titleState,
                    viewModel = viewModel,
                    errorState = rememberUpdatedState<String?>(null)
                )
            }
            // A note's body card is given a minimum height of 400 dp, while a bookmark's body card
            // keeps its natural height; the body helper is then called with the card's scope as
            // receiver.
            GlassCard(modifier = Modifier.fillMaxWidth().then(if (typeState.value == AddContentType.NOTE) Modifier.heightIn(min = 400.dp) else Modifier)) {
                AddLinkBodyContent(
                    editorFocus = tagFieldState,
                    contentType = typeState,
                    previewVisible = tagTextState,
                    contentText = tagListState,
                    viewModel = viewModel
                )(this)
            }
            // The background picker appears only for notes, using the same animation as the
            // bookmark block.
            AnimatedVisibility(visible = typeState.value == AddContentType.NOTE, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                BackgroundIconVisibility(
                    backgrounds = linkState,
                    model = viewModel
                )(this)
            }
            // The same requester is attached to this card and passed to the tag section together
            // with the coroutine scope and focus manager, so the section can ask for this card to
            // be scrolled into view.
            GlassCard(modifier = Modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester)) {
                with(AddLinkBodySection(
                    tags = linkState,
                    viewModel = viewModel,
                    urlText = tagSuggestionsState,
                    onFocusChange = coroutineScope,
                    bringIntoView = bringIntoViewRequester,
                    focusManager = focusManager,
                    suggestedTags = suggestionsState,
                    popularTags = tagSelectionState
                )) { invoke() }
            }
            // Two controls write the same flag: a tap on the card inverts viewModel.isPrivate
            // directly, and the switch below writes the new value through AddLinkFieldUpdater
            // index 5.
            CompactFieldCard(
                icon = if (isPrivateState.value) Icons.Default.Lock else Icons.Default.Public,
                label = if (isPrivateState.value) "Privé" else "Public",
                onClick = { viewModel.isPrivate.value = !isPrivateState.value }
            ) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = if (isPrivateState.value) "Seul vous pouvez voir" else "Visible par tous", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    Switch(checked = isPrivateState.value, onCheckedChange = AddLinkFieldUpdater(viewModel, 5), colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colorScheme.primary, checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), uncheckedThumbColor = MaterialTheme.colorScheme.outline, uncheckedTrackColor = MaterialTheme.colorScheme.outlineVariant))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Example: while the save state is EmptyState the label reads "Enregistrement..." for
            // both types; otherwise a NOTE shows "Enregistrer la note" and a BOOKMARK shows
            // "Enregistrer le lien".
            val savingText = if (saveState.value is EmptyState) "Enregistrement..." else if (typeState.value == AddContentType.NOTE) "Enregistrer la note" else "Enregistrer le lien"
            // The when has no else branch, so it must cover every AddContentType, and a new type
            // needs a new branch here. For example, a bookmark whose URL is "  " stays disabled, a
            // note with a title "Idées" is enabled, and both are disabled while the save state is
            // EmptyState.
            val isEnabled = when (typeState.value) {
                AddContentType.NOTE -> !titleState.value.isBlank() && !(saveState.value is EmptyState)
                AddContentType.BOOKMARK -> !urlState.value.isBlank() && !(saveState.value is EmptyState)
            }
            GradientButton(text = savingText, onClick = FocusClearAction(focusManager, viewModel), modifier = Modifier.fillMaxWidth(), enabled = isEnabled)
            // The bar is shown only under the same EmptyState condition that disables the button
            // and changes its label, so all three switch together.
            if (saveState.value is EmptyState) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.primary, trackColor = MaterialTheme.colorScheme.outlineVariant)
            }
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
