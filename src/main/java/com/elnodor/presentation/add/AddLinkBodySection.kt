/*
 * Lays out a tag editing block: a header, a row of the tags already added, an entry field with an
 * add button, and below it either an animated suggestions area or a row of popular tags. All data
 * comes in as Compose State objects from the constructor and is read through .value while
 * composing, so a change to the tags, field text, suggestions or popular tags recomposes the parts
 * that read it. User actions go back through the view model, either directly with removeTag or
 * through small callback objects built from it, the focus manager and the field text. Callers run
 * the class by invoking it inside a ColumnScope.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.rememberUpdatedState
import com.elnodor.presentation.edit.compactTextFieldColors
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope in onFocusChange is used only with bringIntoView, as the entry field's focus
 * handler; focusManager is shared by the Done key action, the add button and the suggestions
 * content.
 */
class AddLinkBodySection(

    private val tags: State<List<String>>,
    private val viewModel: AddLinkViewModel,
    private val urlText: State<String>,
    private val onFocusChange: CoroutineScope,
    private val bringIntoView: BringIntoViewRequester,
    private val focusManager: FocusManager,
    private val suggestedTags: State<List<String>>,
    private val popularTags: State<List<String>>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Tag,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Tags",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(12.dp))
            // The row is composed only when at least one tag exists, so an empty list leaves no
            // 12dp gap above the field.
            if (tags.value.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier.padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each pill removes its tag by value through viewModel.removeTag; the lambda
                    // captures the tag string, not a position in the list.
                    items(tags.value) { tag ->
                        TagPill(
                            text = tag,
                            onRemove = { viewModel.removeTag(tag) }
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field shows urlText as the text typed for a new tag. Edits go to an
                // AddLinkFieldUpdater built with 4, and focus changes go to a handler built with
                // the scope, bringIntoView and 0. weight(1f) gives the field all width left beside
                // the 40dp button, and the Done key runs TagRowContent with the view model, focus
                // manager and text state.
                OutlinedTextField(
                    value = urlText.value,
                    onValueChange = AddLinkFieldUpdater(viewModel, 4),
                    modifier = Modifier.weight(1f).onFocusChanged(FocusBringIntoViewHandler(onFocusChange, bringIntoView, 0)),
                    placeholder = ComposableSingletons.tagFieldPlaceholder,
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodyMedium,
                    shape = RoundedCornerShape(8.dp),
                    colors = compactTextFieldColors(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = TagRowContent(viewModel, focusManager, urlText))
                )
                // The button is disabled while the field is empty or whitespace only, e.g. "  "
                // makes isNotBlank() false; its icon is drawn by AddIconContent, which also
                // receives urlText.
                IconButton(
                    onClick = FocusClearAction(viewModel, focusManager),
                    modifier = Modifier.size(40.dp),
                    enabled = urlText.value.isNotBlank(),
                    content = { AddIconContent(urlText)() }
                )
            }
            // The suggestions area expands and fades in when the list becomes non-empty and
            // shrinks out when it empties. Its content gets the list joined into one
            // comma-separated string, e.g. [kotlin, android] becomes "kotlin,android", wrapped in
            // rememberUpdatedState so the latest joined value is read.
            AnimatedVisibility(
                visible = suggestedTags.value.isNotEmpty(),
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
                content = { SuggestionsAnimatedContent(rememberUpdatedState(suggestedTags.value.joinToString(",")), viewModel, focusManager) }
            )
            // Popular tags appear only while there are no suggestions, so they take the
            // suggestions' place; when both lists are empty, nothing is shown below the field.
            if (suggestedTags.value.isEmpty() && popularTags.value.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Populaires",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.labelSmall
                    )
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // isSelected is recomputed for each chip on every composition from the
                        // current tags, and the click handler captures it, so the handler sees the
                        // selection as of that composition.
                        items(popularTags.value) { tag ->
                            val isSelected = tags.value.contains(tag)
                            // Selected chips use the full secondaryContainer color; unselected
                            // chips use the same color at 40% alpha.
                            Surface(
                                modifier = Modifier.clickable(onClick = SuggestedTagClick(viewModel, tag, isSelected)),
                                shape = RoundedCornerShape(16.dp),
                                color = if (isSelected) {
                                    MaterialTheme.colorScheme.secondaryContainer
                                } else {
                                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.4f)
                                }
                            ) {
                                Text(
                                    text = tag,
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
