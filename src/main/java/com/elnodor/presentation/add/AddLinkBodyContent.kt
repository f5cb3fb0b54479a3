/*
 * Builds the body of the link add/edit card from caller-owned state: a header with an icon, a
 * label and edit/preview buttons, and under it either a markdown preview or an editor of the same
 * text. Reading contentType, previewVisible and contentText through .value during composition
 * makes the UI recompose when any of them changes. The two buttons write previewVisible, which
 * picks the branch. The editor hands each edit to viewModel.setContentText instead of writing
 * contentText, so typed text only appears once the view model updates the state behind
 * contentText.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.premium.EditorState
import app.ui.premium.MarkdownPreview as markdownPreview
import app.ui.premium.SimpleMarkdownEditor as simpleMarkdownEditor

/**
 * Body content of the link add / edit card: a header with the content label and
 * an edit/preview toggle, followed by either the markdown preview or the editor.
 */
class AddLinkBodyContent(
    private val editorFocus: EditorState,
    private val contentType: State<AddContentType>,
    private val previewVisible: MutableState<Boolean>,
    private val contentText: State<String>,
    private val viewModel: AddLinkViewModel,
) {
    /**
     * The operator lets the caller invoke an instance like a composable function. Preview and
     * editor share the same height bounds, so switching modes keeps the box size: NOTE gives
     * 300–500 dp, any other type 150–300 dp. The editor also gets isFullscreen only for NOTE, and
     * a placeholder chosen the same way.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {

        // Edit/Preview toggle en haut
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // Edit/Preview toggle row with content icon
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Content icon and label
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The null contentDescription makes accessibility services skip this purely
                    // decorative icon; the label next to it carries the meaning.
                    Icon(
                        imageVector = Icons.Default.Description,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    // Stacks the label above the optional hint so both sit to the right of the
                    // icon.
                    Column(verticalArrangement = Arrangement.Top) {
                        // NOTE shows "Contenu"; every other content type falls to "Description".
                        Text(
                            text = if (contentType.value == AddContentType.NOTE) "Contenu" else "Description",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The markdown hint is shown only for NOTE, even though the editor and
                        // preview below are used for every type.
                        if (contentType.value == AddContentType.NOTE) {
                            Text(
                                text = "Markdown supporté",
                                color = MaterialTheme.colorScheme.outline,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }

                // Edit/Preview toggle
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Switches to edit mode. Tapping it while already editing writes the same
                    // false value, which changes nothing.
                    IconButton(
                        onClick = { previewVisible.value = false },
                        modifier = Modifier.size(32.dp),
                        content = {
                            Icon(
                                imageVector = Icons.Default.Edit,
                                contentDescription = "Éditer",
                                tint = if (!previewVisible.value) {
                                    // Primary tint marks edit as the active mode. Both buttons
                                    // read the same boolean, so exactly one of the two icons is
                                    // highlighted at any time.
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.outline
                                },
                            )
                        },
                    )
                    // Mirror of the edit button: it sets previewVisible to true, which makes the
                    // branch below render the markdown preview.
                    IconButton(
                        onClick = { previewVisible.value = true },
                        modifier = Modifier.size(32.dp),
                        content = {
                            Icon(
                                imageVector = Icons.Default.Visibility,
                                contentDescription = "Aperçu",
                                tint = if (previewVisible.value) {
                                    // Highlighted while the preview is showing; outline tint
                                    // otherwise, as for the edit icon.
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.outline
                                },
                            )
                        },
                    )
                }
            }

            // Fixed 12 dp gap between the header row and the preview or editor, whichever is
            // showing.
            Spacer(modifier = Modifier.height(12.dp))

            // Body avec taille dynamique (NOTE: plus grande)
            if (previewVisible.value) {
                // Preview mode - Simple markdown preview
                markdownPreview(
                    markdown = contentText.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = if (contentType.value == AddContentType.NOTE) 300.dp else 150.dp,
                            max = if (contentType.value == AddContentType.NOTE) 500.dp else 300.dp,
                        )
                )
            } else {
                // Edit mode - Simple markdown editor
                simpleMarkdownEditor(
                    value = contentText.value,
                    onValueChange = { newValue ->
                        viewModel.setContentText(newValue)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = if (contentType.value == AddContentType.NOTE) 300.dp else 150.dp,
                            max = if (contentType.value == AddContentType.NOTE) 500.dp else 300.dp,
                        ),
                    editorState = editorFocus,
                    isFullscreen = contentType.value == AddContentType.NOTE,
                    placeholder = if (contentType.value == AddContentType.NOTE)
                        "Écrivez votre note ici..."
                    else
                        "Ajoutez une description...",
                )
            }
        }
    }
}
