/*
 * Renders the body card of the edit screen. A header shows a title, an optional Markdown hint and
 * two mode buttons that write previewVisibleState. Below it, either a Markdown preview or an
 * editor is shown for the same contentState. Edits leave through viewModel.onDescriptionChange and
 * come back through contentState, so the editor relies on the view model updating that state.
 * Whether the item is a note, read from typeState, decides the title, placeholder, height range
 * and fullscreen mode.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import app.ui.premium.MarkdownPreview
import app.ui.premium.SimpleMarkdownEditor
import com.elnodor.presentation.add.AddContentType as LinkType

/**
 * previewVisibleState is the only state this class writes. The other states are only read, and
 * editorState is passed unchanged to the editor.
 */
internal class GlassCardContentLambda(
    private val editorState: EditorState,
    private val typeState: State<LinkType>,
    private val previewVisibleState: MutableState<Boolean>,
    private val contentState: State<String>,
    private val viewModel: EditLinkViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val type = typeState.value
        // NOTE items title the body "Contenu"; every other type falls to "Description".
        val itemTitle = if (type == LinkType.NOTE) "Contenu" else "Description"
        Column(verticalArrangement = Arrangement.Top) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {

                    Icon(Icons.Default.Description, null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)

                    Column(verticalArrangement = Arrangement.Top) {
                        Text(
                            itemTitle,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        // The Markdown hint is shown only for notes, although both types render
                        // through the same Markdown preview and editor.
                        if (typeState.value == LinkType.NOTE) {
                            Text(
                                "Markdown supporté",
                                color = MaterialTheme.colorScheme.outline,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each button sets the flag to a fixed value rather than toggling it, so
                    // pressing the mode that is already active changes nothing. Both icons receive
                    // the shared flag.
                    IconButton(onClick = { previewVisibleState.value = false }, modifier = Modifier.size(32.dp)) {
                        EditIconContent(previewVisibleState)()
                    }
                    IconButton(onClick = { previewVisibleState.value = true }, modifier = Modifier.size(32.dp)) {
                        PreviewIconContent(previewVisibleState)()
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Content area (Preview or Editor)
            if (previewVisibleState.value) {
                MarkdownPreview(
                    markdown = contentState.value,
                    modifier = Modifier.fillMaxWidth()
                        .heightIn(
                            min = if (typeState.value == LinkType.NOTE) 300.dp else 150.dp,
                            max = if (typeState.value == LinkType.NOTE) 500.dp else 300.dp
                        )
                )
            } else {
                // This branch reads typeState again instead of reusing type, but within one
                // composition both give the same value.
                val isNote = typeState.value == LinkType.NOTE
                val placeholderText = if (isNote) "Écrivez votre note ici..." else "Ajoutez une description..."

                SimpleMarkdownEditor(
                    value = contentState.value,
                    onValueChange = viewModel::onDescriptionChange,
                    modifier = Modifier.fillMaxWidth().heightIn(
                        min = if (isNote) 300.dp else 150.dp,
                        max = if (isNote) 500.dp else 300.dp
                    ),
                    editorState = editorState,
                    isFullscreen = isNote,
                    placeholder = placeholderText
                )
            }
        }
    }
}
