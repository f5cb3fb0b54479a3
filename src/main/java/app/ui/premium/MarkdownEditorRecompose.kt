/*
 * Holds the arguments for SimpleMarkdownEditor and passes them on in the same order when invoked,
 * so that editor works on the caller's EditorState.
 */
package app.ui.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MarkdownEditorRecompose(
    private val text: String,
    private val content: (String) -> Unit,
    private val modifier: Modifier,
    private val state: EditorState,
    private val enabled: Boolean,
    private val placeholder: String
) {
    @Composable
    operator fun invoke() {
        SimpleMarkdownEditor(text, content, modifier, state, enabled, placeholder)
    }
}
