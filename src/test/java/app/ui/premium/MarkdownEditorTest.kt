/*
 * Runs the Markdown editor's line move and inline wrap on a TextFieldValue and checks both the
 * text and where the caret or selection ends up.
 */
package app.ui.premium

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Markdown editor's toolbar edits. */
class MarkdownEditorTest {
    @Test
    fun aLineMovedTwiceKeepsTheCaretWithIt() {
        val editor = EditorState()
        editor.textFieldValue = TextFieldValue("un\ndeux\ntrois", TextRange(1))
        editor.runCommand("move_down")
        editor.runCommand("move_down")
        assertEquals("deux\ntrois\nun", editor.textFieldValue.text)
        // The caret starts at offset 1 inside un. After two moves, un starts at offset 11 (deux
        // plus newline is 5, trois plus newline is 6), so offset 12 keeps the caret one character
        // in.
        assertEquals(TextRange(12), editor.textFieldValue.selection)
    }

    @Test
    fun anInlineToolWrapsASelectionMadeBackwards() {
        // TextRange(6, 3) starts after it ends, and the wrap still surrounds mot, offsets 3 to 6.
        val wrapped = wrapSelection(TextFieldValue("un mot", TextRange(6, 3)), "**", "**")
        assertEquals("un **mot**", wrapped.text)
    }
}
