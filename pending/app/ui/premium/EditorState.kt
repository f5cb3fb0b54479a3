package app.ui.premium

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Every field is Compose snapshot state, so composables reading it recompose when it changes.
 */
class EditorState {
    var textFieldValue by mutableStateOf(TextFieldValue(""))
    var isFocused by mutableStateOf(false)
    val recentTools = mutableStateListOf<MarkdownTool>()
    val pinnedTools = mutableStateListOf<MarkdownTool>()
}
