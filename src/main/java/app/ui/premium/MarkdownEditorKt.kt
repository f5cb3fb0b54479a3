/*
 * Provides a Compose Markdown editor: a bordered text field, a floating toolbar of Markdown tools
 * and a rendered preview box. The editor and the toolbar share one EditorState, which holds the
 * current TextFieldValue, the focus flag and the undo stack. The text field writes every keystroke
 * into that state. The toolbar only shows while that field has focus, and it rewrites the state
 * through wrapSelection or EditorState commands. After each change, both push the plain text out
 * through onValueChange. SimpleMarkdownEditor's LaunchedEffect then compares that text with the
 * state, so an echoed value does not reset the cursor.
 */
package app.ui.premium

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DataObject
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatColorText
import androidx.compose.material.icons.filled.FormatIndentDecrease
import androidx.compose.material.icons.filled.FormatIndentIncrease
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.FormatStrikethrough
import androidx.compose.material.icons.filled.FormatUnderlined
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.KeyboardReturn
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Looks3
import androidx.compose.material.icons.filled.Looks4
import androidx.compose.material.icons.filled.Looks5
import androidx.compose.material.icons.filled.Looks6
import androidx.compose.material.icons.filled.LooksOne
import androidx.compose.material.icons.filled.LooksTwo
import androidx.compose.material.icons.filled.Redo
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.SpaceBar
import androidx.compose.material.icons.filled.Subscript
import androidx.compose.material.icons.filled.Superscript
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material.icons.outlined.CheckBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import markdown.QueryUtil

// ── Outils Markdown de la barre d'outils ──

val toolbarItems = listOf(
    // Navigation & édition
    MarkdownTool(Icons.Default.Undo, "Annuler", "", command = "undo", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.Redo, "Rétablir", "", command = "redo", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.FormatBold, "Gras", "**", "**"),
    MarkdownTool(Icons.Default.FormatItalic, "Italique", "_", "_"),
    MarkdownTool(Icons.Default.FormatStrikethrough, "Barré", "~~", "~~"),
    MarkdownTool(Icons.Default.FormatUnderlined, "Souligné", "<u>", "</u>"),
    MarkdownTool(Icons.Default.LooksOne, "Titre 1", "# ", "", isBlock = true),
    MarkdownTool(Icons.Default.LooksTwo, "Titre 2", "## ", "", isBlock = true),
    MarkdownTool(Icons.Default.Looks3, "Titre 3", "### ", "", isBlock = true),
    MarkdownTool(Icons.Default.Looks4, "Titre 4", "#### ", "", isBlock = true),
    MarkdownTool(Icons.Default.Looks5, "Titre 5", "##### ", "", isBlock = true),
    MarkdownTool(Icons.Default.Looks6, "Titre 6", "###### ", "", isBlock = true),
    MarkdownTool(Icons.Default.FormatListBulleted, "Liste à puces", "- ", "", isBlock = true),
    MarkdownTool(Icons.Default.FormatListNumbered, "Liste numérotée", "1. ", "", isBlock = true),
    MarkdownTool(Icons.Default.CheckBox, "Tâche", "- [ ] ", "", isBlock = true),
    MarkdownTool(Icons.Default.CheckBoxOutlineBlank, "Tâche vide", "- [ ] ", "", isBlock = true),
    MarkdownTool(Icons.Outlined.CheckBox, "Tâche cochée", "- [x] ", "", isBlock = true),
    MarkdownTool(Icons.Default.Code, "Code inline", "`", "`"),
    MarkdownTool(Icons.Default.DataObject, "Bloc de code", "\n```\n", "\n```\n"),
    MarkdownTool(Icons.Default.FormatQuote, "Citation", "> ", "", isBlock = true),
    MarkdownTool(Icons.Default.HorizontalRule, "Ligne horizontale", "\n---\n", ""),
    MarkdownTool(Icons.Default.Link, "Lien", "[", "](url)"),
    MarkdownTool(Icons.Default.Image, "Image", "![", "](url)"),
    MarkdownTool(Icons.Default.AttachFile, "Fichier", "[", "](fichier)"),
    MarkdownTool(Icons.Default.TableChart, "Tableau", "\n| Col1 | Col2 | Col3 |\n|------|------|------|\n| ", " |  |  |\n"),
    MarkdownTool(Icons.Default.FormatIndentIncrease, "Indenter", "    ", "", isBlock = true),
    MarkdownTool(Icons.Default.FormatIndentDecrease, "Désindenter", "", "", command = "unindent", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.KeyboardArrowUp, "Ligne haut", "", "", command = "move_up", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.KeyboardArrowDown, "Ligne bas", "", "", command = "move_down", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.KeyboardArrowLeft, "Curseur gauche", "", "", command = "cursor_left", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.KeyboardArrowRight, "Curseur droite", "", "", command = "cursor_right", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.Schedule, "Date/Heure", "", "", command = "timestamp", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.ContentCopy, "Copier tout", "", "", command = "copy_all", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.Delete, "Effacer ligne", "", "", command = "delete_line", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.SelectAll, "Tout sélectionner", "", "", command = "select_all", kind = EditCommandKind.INSERT),
    MarkdownTool(Icons.Default.Superscript, "Exposant", "<sup>", "</sup>"),
    MarkdownTool(Icons.Default.Subscript, "Indice", "<sub>", "</sub>"),
    MarkdownTool(Icons.Default.FormatColorText, "Couleur", "<span style=\"color:red\">", "</span>"),
    MarkdownTool(Icons.Default.KeyboardReturn, "Saut de ligne", "  \n", ""),
    MarkdownTool(Icons.Default.SpaceBar, "Espace insécable", "&nbsp;", ""),
)

// ── Floating Toolbar (s'affiche UNIQUEMENT quand le champ a le focus) ──

@Composable
fun FloatingMarkdownToolbar(editorState: EditorState, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, visible: Boolean) {
    // Takes the larger of the keyboard inset and the navigation-bar inset, in pixels. The toolbar
    // then sits above the keyboard when it is open and above the system bar when it is not; with a
    // 0 keyboard inset and a 48 px bar, it is 48.
    val imeBottomPx = WindowInsets.ime.getBottom(LocalDensity.current).coerceAtLeast(WindowInsets.navigationBars.getBottom(LocalDensity.current))
    // Converts the pixel inset to dp with the current density, because padding takes dp.
    val paddingDp = with(LocalDensity.current) { imeBottomPx.toDp() }
    // Shows the toolbar only when the caller allows it and the shared state reports focus. It
    // slides in from half its height and slides out by a third.
    AnimatedVisibility(
        visible = visible && editorState.isFocused.value,
        modifier = modifier.padding(bottom = paddingDp),
        enter = slideInVertically(tween(200)) { it / 2 } + fadeIn(tween(150)),
        exit = slideOutVertically(tween(150)) { it / 3 } + fadeOut(tween(100)),
    ) {
        // Nearly opaque surface (alpha 0.97) with rounded top corners only, so it reads as a sheet
        // attached to the keyboard edge.
        Surface(color = MaterialTheme.colorScheme.surface.copy(0.97f), tonalElevation = 8.dp, shadowElevation = 16.dp,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
            // Scrolls horizontally, because the tool list is much wider than any screen.
            LazyRow(contentPadding = PaddingValues(horizontal = 4.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                // Each click ends by calling onValueChange with the state's text, including after
                // undo, redo or a command, so the caller always sees the result.
                items(toolbarItems) { tool ->
                    MarkorToolButton(tool = tool, onClick = {
                        when (tool.command) {
                            "undo" -> editorState.undo()
                            "redo" -> editorState.redo()
                            // A null command marks a plain markup tool: it inserts or toggles its
                            // prefix and suffix, and it is the only branch here that records an
                            // undo snapshot itself.
                            null -> {
                                // Snapshot is taken before the edit, so undo returns to the text
                                // as it was before the markup was applied.
                                recordUndoState(editorState)
                                // Replaces the whole TextFieldValue, so the new cursor position
                                // from wrapSelection is applied along with the text.
                                editorState.textFieldValue = wrapSelection(editorState.textFieldValue, tool.prefix, tool.suffix, tool.isBlock)
                            }
                            else -> editorState.runCommand(tool.command)
                        }
                        onValueChange(editorState.textFieldValue.text)
                    })
                }
            }
        }
    }
}

/**
 * Pushes the current TextFieldValue onto the undo stack, skipping duplicates and capping the stack
 * size.
 */
fun recordUndoState(editorState: EditorState) {
    // Only the top entry is compared, so an older entry with the same text can still sit lower in
    // the stack.
    val stack = editorState.undoStack; val last = stack.lastOrNull()
    // Compares text only, so a snapshot that differs just in cursor or selection is not stored.
    if (last == null || last.text != editorState.textFieldValue.text) {
        // Stores the full TextFieldValue, so undo can restore the selection as well as the text.
        stack.add(editorState.textFieldValue)
        // Keeps at most 50 entries by dropping the oldest: the 51st push removes index 0 and
        // leaves 50.
        if (stack.size > 50) stack.removeAt(0)
    }
}

// ── Aperçu Markdown ──

@Composable
fun MarkdownPreview(markdown: String, modifier: Modifier = Modifier) {
    // Same rounded container and border styling as the editor, so the preview lines up visually
    // with it, and it scrolls by itself when the content is tall.
    Box(modifier = modifier.fillMaxWidth()
        .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(12.dp))
        .border(1.dp, MaterialTheme.colorScheme.primary.copy(0.2f), RoundedCornerShape(12.dp))
        .padding(16.dp).verticalScroll(rememberScrollState())) {
        // Blank input, including whitespace only, shows a dimmed placeholder instead of parsing.
        // Anything else is parsed by QueryUtil and rendered with the body text style.
        if (markdown.isBlank()) Text("Aucun contenu à prévisualiser...",
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.6f)))
        else QueryUtil.MarkdownText(QueryUtil.parse(markdown), Modifier.fillMaxWidth(), 0L, 0, MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground), 0)
    }
}

// ── Composable principal ──

@Composable
fun SimpleMarkdownEditor(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    editorState: EditorState? = null,
    isFullscreen: Boolean = false,
    placeholder: String = "",
) {
    // Falls back to a local state when none is passed. The toolbar needs the same instance to act
    // on this field, so a caller that wants both must pass it.
    val state = editorState ?: rememberMarkdownEditorState()

    // Created once per composition and attached to the field below.
    val focusRequester = remember { FocusRequester() }
    // Keep the editor state in sync with the external value
    LaunchedEffect(value) {
        // Only overwrites when the texts differ. A value echoed back from this field's own
        // onValueChange matches, so typing keeps its cursor. A truly external change replaces the
        // text and puts the cursor at the end; for example, loading "abc" gives TextRange(3).
        if (state.textFieldValue.text != value) {
            state.textFieldValue = TextFieldValue(value, TextRange(value.length))
        }
    }

    // Border grows from 1 dp to 2 dp and switches to the full primary color while focused, giving
    // visible feedback tied to the same flag that shows the toolbar.
    Box(modifier = modifier
        .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(12.dp))
        .border(width = if (state.isFocused.value) 2.dp else 1.dp,
            color = if (state.isFocused.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary.copy(0.2f),
            shape = RoundedCornerShape(12.dp))
        .padding(16.dp)) {
        // Stores the full TextFieldValue before forwarding only the string, so the selection
        // survives for wrapSelection and the undo stack.
        BasicTextField(
            value = state.textFieldValue,
            onValueChange = { newVal ->
                state.textFieldValue = newVal
                onValueChange(newVal.text)
            },
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    state.isFocused.value = focusState.hasFocus
                },
            textStyle = TextStyle(color = MaterialTheme.colorScheme.onBackground,
                fontSize = if (isFullscreen) 17.sp else 15.sp, lineHeight = if (isFullscreen) 26.sp else 22.sp),
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Default,
            )
        ) { innerTextField ->
            Box(Modifier.fillMaxSize()) {
                // Placeholder is drawn only while the text is empty. Both branches of the style
                // choice use bodyLarge, so fullscreen does not change it.
                if (state.textFieldValue.text.isEmpty()) Text(
                    placeholder,
                    style = if (isFullscreen) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.5f))
                // Drawn after the placeholder, so the real field and its cursor sit on top of it.
                innerTextField()
            }
        }
    }
}

// ── Composables internes ──

@Composable
fun MarkorToolButton(tool: MarkdownTool, onClick: () -> Unit) {
    // Fixed 42 dp square button with only the tool's icon and no content description.
    Surface(modifier = Modifier.size(42.dp), shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.primaryContainer, onClick = onClick) {
        // Centers the icon both ways inside the square.
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // Icon is 22 dp, leaving about 10 dp of margin on each side within the 42 dp button.
            Icon(tool.icon, null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
}

// ── Helpers ──

fun wrapSelection(value: TextFieldValue, prefix: String, suffix: String, isBlock: Boolean = false): TextFieldValue {
    // selection.min and max are used, so a selection dragged backwards is handled the same as a
    // forward one.
    val text = value.text; val selection = value.selection
    // Text before the selection. For "hello" with selection 1..4, before is "h".
    val before = text.substring(0, selection.min)
    // Empty when nothing is selected, so the inline branch inserts an empty pair of markers.
    val selected = if (selection.start != selection.end) text.substring(selection.min, selection.max) else ""
    // For the same "hello" 1..4 example, after is "o".
    val after = text.substring(selection.max)
    // Block tools act on the line holding the cursor; inline tools wrap the selection.
    val newText = if (isBlock) {
        // Block tools toggle the prefix at the start of the current line
        val lineStart = before.lastIndexOf('\n').let { if (it == -1) 0 else it + 1 }
        // The line start is found from the last newline before the selection; currentLine runs
        // from there to selection.start.
        val beforeLine = text.substring(0, lineStart); val currentLine = text.substring(lineStart, selection.start); val restAfter = text.substring(selection.start)
        // Toggles the prefix on that line. With "abc\nde" and the cursor at 6, "# " is added to
        // give "abc\n# de"; running it again on "abc\n# de" removes it.
        if (currentLine.startsWith(prefix)) beforeLine + currentLine.removePrefix(prefix) + restAfter else beforeLine + prefix + currentLine + restAfter
    } else {
        // Inline example: "hello" fully selected with "**" gives "**hello**". "ab" with the cursor
        // at 1 gives "a****b".
        if (selected.isNotEmpty()) before + prefix + selected + suffix + after else before + prefix + suffix + after
    }
    // Block mode keeps the cursor at the same distance from the end: "abc\ndef" with the cursor at
    // 6 and prefix "# " gives length 9 minus 1, so 8, still before "f". Inline mode puts it after
    // the suffix when text was selected ("**hello**" gives 9), or between the markers when it was
    // not ("a****b" gives 3).
    val cursor = if (isBlock) newText.length - after.length else before.length + prefix.length + (if (selected.isNotEmpty()) selected.length + suffix.length else 0)
    // Returns a collapsed cursor, so any previous selection is cleared after the edit.
    return TextFieldValue(newText, TextRange(cursor))
}

/**
 * Plain remember keeps one EditorState across recompositions at this call site. It is not saved
 * across configuration changes or process death.
 */
@Composable
fun rememberMarkdownEditorState(): EditorState = androidx.compose.runtime.remember { EditorState() }
