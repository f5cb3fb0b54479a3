package app.ui.premium

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every field is Compose snapshot state, so composables reading it recompose when it changes.
 */
class EditorState {
    var textFieldValue by mutableStateOf(TextFieldValue(""))
    val isFocused = mutableStateOf(false)
    val undoStack = mutableStateListOf<TextFieldValue>()
    val redoStack = mutableStateListOf<TextFieldValue>()

    /** Restores the newest undo snapshot; the current value goes onto the redo stack. */
    fun undo() {
        if (undoStack.isEmpty()) return
        redoStack.add(textFieldValue)
        textFieldValue = undoStack.removeAt(undoStack.lastIndex)
    }

    /** Restores the newest redo snapshot; the current value goes back onto the undo stack. */
    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack.add(textFieldValue)
        textFieldValue = redoStack.removeAt(redoStack.lastIndex)
    }

    /**
     * Runs a toolbar command (see toolbarItems). Commands that change the text record an undo
     * snapshot first. "copy_all" needs the clipboard, which this state does not reach, so it
     * changes nothing here; an unknown command changes nothing either.
     */
    fun runCommand(command: String) {
        val value = textFieldValue
        val text = value.text
        val selection = value.selection
        // Bounds of the line holding the caret (the selection start).
        val lineStart = text.lastIndexOf('\n', selection.start - 1) + 1
        val lineEnd = text.indexOf('\n', selection.start).let { if (it < 0) text.length else it }
        when (command) {
            "select_all" -> textFieldValue = value.copy(selection = TextRange(0, text.length))
            "cursor_left" -> textFieldValue = value.copy(selection = TextRange((selection.start - 1).coerceAtLeast(0)))
            "cursor_right" -> textFieldValue = value.copy(selection = TextRange((selection.end + 1).coerceAtMost(text.length)))
            "timestamp" -> {
                recordUndoState(this)
                textFieldValue = wrapSelection(value, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date()), "")
            }
            "unindent" -> {
                val line = text.substring(lineStart, lineEnd)
                val removed = when {
                    line.startsWith("    ") -> 4
                    line.startsWith("\t") -> 1
                    line.startsWith("  ") -> 2
                    else -> 0
                }
                if (removed > 0) {
                    recordUndoState(this)
                    textFieldValue = TextFieldValue(
                        text.removeRange(lineStart, lineStart + removed),
                        TextRange((selection.start - removed).coerceAtLeast(lineStart))
                    )
                }
            }
            "delete_line" -> if (text.isNotEmpty()) {
                recordUndoState(this)
                // The line goes with its newline: the following one, or else the preceding one.
                val start = if (lineEnd == text.length && lineStart > 0) lineStart - 1 else lineStart
                val end = if (lineEnd < text.length) lineEnd + 1 else lineEnd
                textFieldValue = TextFieldValue(text.removeRange(start, end), TextRange(start))
            }
            "move_up", "move_down" -> {
                val lines = text.split("\n").toMutableList()
                val index = text.substring(0, selection.start).count { it == '\n' }
                val target = if (command == "move_up") index - 1 else index + 1
                if (target in lines.indices) {
                    recordUndoState(this)
                    val line = lines[index]
                    lines[index] = lines[target]
                    lines[target] = line
                    val newStart = lines.take(target).sumOf { it.length + 1 }
                    textFieldValue = TextFieldValue(lines.joinToString("\n"), TextRange(newStart + selection.start - lineStart))
                }
            }
        }
    }
}
