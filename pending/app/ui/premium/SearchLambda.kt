package app.ui.premium

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Content of the markdown toolbar row: one button per entry of toolbarItems, each applied to
 * state and reported through onValueChange, as in FloatingMarkdownToolbar. Only variant 0
 * exists.
 */
internal class SearchLambda(
    private val state: EditorState,
    private val onValueChange: (String) -> Unit,
    private val variant: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(toolbarItems) { tool ->
            MarkorToolButton(tool = tool, onClick = {
                when (tool.command) {
                    "undo" -> state.undo()
                    "redo" -> state.redo()
                    null -> {
                        recordUndoState(state)
                        state.textFieldValue = wrapSelection(state.textFieldValue, tool.prefix, tool.suffix, tool.isBlock)
                    }
                    else -> state.runCommand(tool.command)
                }
                onValueChange(state.textFieldValue.text)
            })
        }
    }
}
