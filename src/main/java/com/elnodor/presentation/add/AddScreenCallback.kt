/*
 * Bundles many small screen actions into one zero-argument function object. Each constructor
 * stores a kind code plus three untyped slots, and invoke casts those slots to the types that kind
 * expects and runs one branch. What a slot holds depends on the kind, so the constructor used and
 * the kind passed must match what the branch casts. Most branches call a view model or callback
 * and then update a Compose state, often setting a Boolean state to false. Kind 21 runs markdown
 * editor commands against EditorState's text and its undo and redo stacks. The certificate
 * branches return a cleaned chain instead of Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elnodor.presentation.add

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.n_2
import com.elnodor.PlaybackLambda
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.auth.LoginViewModel
import com.elnodor.presentation.collections.CollectionUiModel
import com.elnodor.presentation.collections.CollectionsViewModel
import com.elnodor.presentation.deadlinks.DeadLinksViewModel
import com.elnodor.presentation.deadlinks.unwrapBoolean
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.feed.FeedLinkActionLambda
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.feed.QuickReminderAction
import com.elnodor.presentation.feed.UrlClickHandler
import com.elnodor.presentation.reminders.DatePickedListener
import com.elnodor.presentation.todo.EditableBrainDumpTask
import com.elnodor.presentation.todo.TodoViewModel
import com.elnodor.presentation.todo.TodoViewModelDelegate
import app.ui.premium.EditorState
import app.ui.premium.MarkdownTool
import app.ui.premium.EditCommandKind as MarkdownToolType
import app.ui.premium.wrapSelection as applyMarkdown
import app.ui.premium.recordUndoState
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import app.settings.LockTimeout
import app.settings.SecurityPrefs
import app.settings.TimezonePrefs
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Zero-argument callback shared by several screens; [kind] selects which action runs. */
class AddScreenCallback : Lambda<Any?>, Function0<Any?> {
    /**
     * Branch selector for invoke. Kinds 0 to 22 each have their own branch, and any other value
     * falls into the branch that reads a CertificatePinner, Handshake and Address.
     */
    val kind: Int
    /**
     * Untyped slot whose content depends on kind, such as a view model, a callback, an EditorState
     * or a CertificatePinner.
     */
    val target: Any?
    val state: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, state: Any?, payload: String) : super(0) {
        // Here payload comes last. The other general constructors take the same four values in
        // different orders, so the argument order decides which slot gets what.
        this.kind = kind
        this.target = target
        this.state = state
        this.payload = payload
    }

    /**
     * Builds a kind 10 callback: the optional action runs if given, otherwise a
     * FeedLinkActionLambda is built from onAction and link.
     */
    constructor(action: (() -> Unit)?, onAction: (ShaarliLink) -> Unit, link: ShaarliLink) : super(0) {
        kind = 10
        payload = action
        target = onAction
        state = link
    }

    /**
     * Builds a kind 16 callback that hands the current selection to onConfirm and then calls
     * onDismiss.
     */
    constructor(onConfirm: (Long?) -> Unit, onDismiss: () -> Unit, selection: MutableState<Long?>) : super(0) {
        kind = 16
        payload = onConfirm
        target = onDismiss
        state = selection
    }

    /**
     * Payload-first order, with kind passed last.
     */
    constructor(payload: Any?, target: Any?, state: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.payload = payload
        this.target = target
        this.state = state
    }

    // The flag only tells this argument order apart from the constructor above.
    constructor(target: Any?, payload: Any?, state: Any?, kind: Int, swapped: Boolean) : super(0) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.state = state
    }

    /**
     * Builds a kind 21 callback that applies one markdown tool to the editor and reports the new
     * text through onValueChange.
     */
    constructor(tool: MarkdownTool, editor: EditorState, onValueChange: (String) -> Unit) : super(0) {
        kind = 21
        payload = tool
        target = editor
        state = onValueChange
    }

    /**
     * Every branch casts its slots unchecked, so a mismatched slot type fails at the cast when
     * invoke runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Branches with no return value fall through to the final return of Unit.
        when (kind) {
            0 -> {
                val color = payload as String
                val viewModel = target as AddLinkViewModel
                val tags = (state as State<List<String>>).value
                // Matching lowercases with the root locale, so tags such as NoteBG-red are removed
                // too. Example: tags [work, NoteBG-red] with color blue keep work, remove
                // NoteBG-red and add notebg-blue. The filter builds a separate list, so removeTag
                // can change the state while the loop runs.
                val backgroundTags = tags.filter { it.lowercase(Locale.ROOT).startsWith("notebg-") }
                for (tag in backgroundTags) {
                    viewModel.removeTag(tag)
                }
                // Any value other than the literal Aucun adds a new background tag, while Aucun
                // only clears the old ones.
                if (color != "Aucun") {
                    viewModel.addTag("notebg-$color")
                }
            }
            // Adds the tag's name, then clears focus.
            1 -> {
                (target as AddLinkViewModel).addTag((payload as ShaarliTag).name)
                (state as FocusManager).clearFocus()
            }
            // Sends the current target value first and the state value second.
            2 -> {
                (payload as LoginViewModel).login(
                    (target as MutableState<String>).value,
                    (state as MutableState<String>).value
                )
            }
            // Deletes by the model's id, then resets the state to null.
            3 -> {
                (payload as CollectionsViewModel).deleteCollection((target as CollectionUiModel).id)
                (state as MutableState<Any?>).value = null
            }
            4 -> {
                // True takes the clear-selection path, and false calls the target callback
                // instead.
                if (unwrapBoolean(state as State<Boolean>)) {
                    (payload as DeadLinksViewModel).clearSelection()
                } else {
                    (target as () -> Unit).invoke()
                }
            }
            // Same background tag swap as kind 0, applied to an EditLinkViewModel.
            5 -> {
                val color = payload as String
                val viewModel = target as EditLinkViewModel
                val tags = (state as State<List<String>>).value
                val backgroundTags = tags.filter { it.lowercase(Locale.ROOT).startsWith("notebg-") }
                for (tag in backgroundTags) {
                    viewModel.removeTag(tag)
                }
                if (color != "Aucun") {
                    viewModel.addTag("notebg-$color")
                }
            }
            6 -> {
                (payload as EditLinkViewModel).addTag((target as ShaarliTag).name)
                (state as FocusManager).clearFocus()
            }
            // Passes the selected int set, then sets the state flag to true.
            7 -> {
                (payload as FeedViewModel).verifySelectedLinks((target as MutableState<Set<Int>>).value)
                (state as MutableState<Boolean>).value = true
            }
            8 -> {
                // A non-null payload callback wins. Otherwise one is built by n_2 with code 13
                // from the handler and link.
                val action: () -> Unit = payload as (() -> Unit)?
                    ?: n_2(13, target as UrlClickHandler, state as ShaarliLink)
                action.invoke()
            }
            9 -> {
                // Same as kind 8, but the fallback uses code 14.
                val action: () -> Unit = payload as (() -> Unit)?
                    ?: n_2(14, target as UrlClickHandler, state as ShaarliLink)
                action.invoke()
            }
            10 -> {
                // Same pattern, with a FeedLinkActionLambda fallback built with code 2.
                val action: () -> Unit = payload as (() -> Unit)?
                    ?: FeedLinkActionLambda(target as (Any?) -> Unit, state as ShaarliLink, 2)
                action.invoke()
            }
            11 -> {
                // The dialog opens on the current date, and the listener gets this same Calendar
                // instance. Calendar.MONTH is zero-based, which is the month form DatePickerDialog
                // takes.
                val calendar = Calendar.getInstance()
                val context = payload as Context
                val listener = DatePickedListener(
                    context,
                    calendar,
                    target as QuickReminderAction,
                    state as () -> Unit,
                    0
                )
                DatePickerDialog(
                    context,
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            12 -> {
                val securityPrefs = payload as SecurityPrefs
                val timeout = target as LockTimeout
                // Stores the enum constant's name, mirrors the value into lockTimeoutState so
                // observers see it, and then resets the state flag.
                securityPrefs.prefs.edit().putString("lock_timeout", timeout.name).apply()
                securityPrefs.lockTimeoutState.value = timeout
                (state as MutableState<Boolean>).value = false
            }
            13 -> {
                val timezonePrefs = target as TimezonePrefs
                val id = payload as String
                // Writes the id under user_timezone_id, updates timezoneIdState, and then resets
                // the flag.
                timezonePrefs.prefs.edit().putString("user_timezone_id", id).apply()
                timezonePrefs.timezoneIdState.value = id
                (state as MutableState<Boolean>).value = false
            }
            // Copies payload into the text state and resets the flag.
            14 -> {
                (target as MutableState<String>).value = payload as String
                (state as MutableState<Boolean>).value = false
            }
            // Passes the task's localId together with the payload string.
            15 -> {
                (target as TodoViewModelDelegate).invoke((state as EditableBrainDumpTask).localId, payload as String)
            }
            // onConfirm runs before onDismiss and receives the current selection, which may be
            // null.
            16 -> {
                (payload as (Long?) -> Unit).invoke((state as MutableState<Long?>).value)
                (target as () -> Unit).invoke()
            }
            // Calls the callback with payload, then resets the flag.
            17 -> {
                (target as (String) -> Unit).invoke(payload as String)
                (state as MutableState<Boolean>).value = false
            }
            18 -> {
                val text = target as MutableState<String>
                // Blank or empty text skips the callback, but the flag is reset either way.
                if (text.value.isNotBlank()) {
                    (payload as (String) -> Unit).invoke(text.value)
                }
                (state as MutableState<Boolean>).value = false
            }
            // Sets target to false and state to true before the view model clears its dialog
            // state.
            19 -> {
                (target as MutableState<Boolean>).value = false
                (state as MutableState<Boolean>).value = true
                (payload as TodoViewModel).clearDialogState()
            }
            // Passes the float state's current value, then resets the flag.
            20 -> {
                (payload as PlaybackLambda).invoke((target as MutableFloatState).floatValue)
                (state as MutableState<Boolean>).value = false
            }
            21 -> {
                val onValueChange = state as (String) -> Unit
                val editor = target as EditorState
                val tool = payload as MarkdownTool
                // ACTION tools run a named command, and every other kind applies its prefix and
                // suffix.
                when (tool.kind) {
                    MarkdownToolType.ACTION -> {
                        when (tool.command) {
                            "select_all" -> editor.textFieldValue = editor.textFieldValue.copy(
                                selection = TextRange(0, editor.textFieldValue.text.length)
                            )
                            "cursor_left" -> {
                                // Steps one left of the selection start and collapses the
                                // selection there. At 0 the cursor stays at 0.
                                val position = max(0, editor.textFieldValue.selection.start - 1)
                                editor.textFieldValue = editor.textFieldValue.copy(selection = TextRange(position))
                            }
                            "cursor_right" -> {
                                // Steps one right of the selection end, capped at the text length.
                                val position = min(
                                    editor.textFieldValue.text.length,
                                    editor.textFieldValue.selection.end + 1
                                )
                                editor.textFieldValue = editor.textFieldValue.copy(selection = TextRange(position))
                            }
                            "delete_line" -> {
                                // Saves the current value first so that undo can restore the line.
                                recordUndoState(editor)
                                var value = editor.textFieldValue
                                val text = value.text
                                val selection = value.selection
                                if (text.isNotEmpty()) {
                                    // Searching back from start minus one keeps a cursor at a
                                    // line's end, just before its break, in that line. Example
                                    // with ab\ncd\nef and cursor 4: the break at 2 gives lineStart
                                    // 3, and the next break at 5 gives lineEnd 6. Removing 3 to 6
                                    // yields ab\nef with the cursor at 3.
                                    val previousBreak = text.lastIndexOf('\n', max(0, selection.start - 1))
                                    val lineStart = if (previousBreak == -1) 0 else previousBreak + 1
                                    val nextBreak = text.indexOf('\n', selection.start)
                                    // On a last line with no break, only the line's own text goes
                                    // and the previous break stays. For example, cursor 7 leaves
                                    // ab\ncd\n.
                                    val lineEnd = min(if (nextBreak == -1) text.length else nextBreak + 1, text.length)
                                    val newText = text.removeRange(lineStart, lineEnd)
                                    value = TextFieldValue(
                                        text = newText,
                                        selection = TextRange(min(lineStart, newText.length))
                                    )
                                }
                                // Empty text skips the removal, but the value is still written
                                // back and reported.
                                editor.textFieldValue = value
                                onValueChange(value.text)
                            }
                            "unindent" -> {
                                recordUndoState(editor)
                                var value = editor.textFieldValue
                                val text = value.text
                                val selection = value.selection
                                val previousBreak = text.lastIndexOf('\n', max(0, selection.start - 1))
                                val lineStart = if (previousBreak == -1) 0 else previousBreak + 1
                                // Takes everything from the line start to the end of the text.
                                // Only its leading indent changes, and the rest is re-appended as
                                // it was.
                                val line = text.substring(lineStart)
                                // Four spaces are tried before a tab and then two spaces, so a
                                // four-space indent loses all four.
                                val stripped = when {
                                    line.startsWith("    ") -> line.removePrefix("    ")
                                    line.startsWith("\t") -> line.removePrefix("\t")
                                    line.startsWith("  ") -> line.removePrefix("  ")
                                    else -> null
                                }
                                if (stripped != null) {
                                    val newText = text.substring(0, lineStart) + stripped
                                    // Example: a\n    b with cursor 7 gives lineStart 2 and
                                    // removed 4, so the cursor lands at 3, the end of a\nb. The
                                    // max call keeps a cursor inside the removed indent from
                                    // moving onto the line before.
                                    val removed = line.length - stripped.length
                                    value = TextFieldValue(
                                        text = newText,
                                        selection = TextRange(max(lineStart, selection.start - removed))
                                    )
                                }
                                editor.textFieldValue = value
                                onValueChange(value.text)
                            }
                            "redo" -> if (editor.redoStack.isNotEmpty()) {
                                // Nothing runs when the redo stack is empty. Otherwise the current
                                // value goes onto the undo stack before the redo value replaces
                                // it.
                                editor.undoStack.add(editor.textFieldValue)
                                editor.textFieldValue = editor.redoStack.removeLast()
                                onValueChange(editor.textFieldValue.text)
                            }
                            "undo" -> if (editor.undoStack.isNotEmpty()) {
                                // Mirror of redo: the current value is pushed onto the redo stack
                                // before the last undo value is restored.
                                editor.redoStack.add(editor.textFieldValue)
                                editor.textFieldValue = editor.undoStack.removeLast()
                                onValueChange(editor.textFieldValue.text)
                            }
                            "timestamp" -> {
                                recordUndoState(editor)
                                // Uses the default locale and the current time.
                                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                    .format(Date())
                                // Inserted as the prefix, with an empty suffix and the block flag
                                // off.
                                val value = applyMarkdown(editor.textFieldValue, timestamp, "", false)
                                editor.textFieldValue = value
                                onValueChange(value.text)
                            }
                            "move_down" -> {
                                recordUndoState(editor)
                                var value = editor.textFieldValue
                                val text = value.text
                                val selection = value.selection
                                val lines = text.split("\n").toMutableList()
                                // A single line has no neighbour, so the value is written back
                                // unchanged.
                                if (lines.size >= 2) {
                                    // Find the line that holds the cursor.
                                    var lineIndex = 0
                                    var offset = 0
                                    for ((index, line) in lines.withIndex()) {
                                        if (line.length + offset >= selection.start) {
                                            lineIndex = index
                                            break
                                        }
                                        // The extra 1 counts the break that split removed.
                                        offset += line.length + 1
                                    }
                                    // The last line has nothing below it, so it stays in place.
                                    if (lineIndex < lines.size - 1) {
                                        val line = lines[lineIndex]
                                        lines[lineIndex] = lines[lineIndex + 1]
                                        lines[lineIndex + 1] = line
                                        // The old selection offsets are kept, so the cursor stays
                                        // at the same character index in the new text. That index
                                        // now lies in whichever line moved there. In the example
                                        // the swap gives ab\nef\ncd.
                                        value = TextFieldValue(text = lines.joinToString("\n"), selection = selection)
                                    }
                                }
                                editor.textFieldValue = value
                                onValueChange(value.text)
                            }
                            "move_up" -> {
                                recordUndoState(editor)
                                var value = editor.textFieldValue
                                val text = value.text
                                val selection = value.selection
                                val lines = text.split("\n").toMutableList()
                                if (lines.size >= 2) {
                                    // Find the line that holds the cursor.
                                    var lineIndex = 0
                                    var offset = 0
                                    for ((index, line) in lines.withIndex()) {
                                        // Same cursor-line search as move_down.
                                        if (line.length + offset >= selection.start) {
                                            lineIndex = index
                                            break
                                        }
                                        offset += line.length + 1
                                    }
                                    // The first line has no line above it, so it stays in place.
                                    if (lineIndex != 0) {
                                        val line = lines[lineIndex]
                                        lines[lineIndex] = lines[lineIndex - 1]
                                        lines[lineIndex - 1] = line
                                        value = TextFieldValue(text = lines.joinToString("\n"), selection = selection)
                                    }
                                }
                                editor.textFieldValue = value
                                onValueChange(value.text)
                            }
                        }
                    }
                    else -> {
                        recordUndoState(editor)
                        // A new edit clears the redo stack, so undone states can't be redone on
                        // top of it.
                        editor.redoStack.clear()
                        val value = applyMarkdown(editor.textFieldValue, tool.prefix, tool.suffix, tool.isBlock)
                        editor.textFieldValue = value
                        onValueChange(value.text)
                    }
                }
            }
            22 -> {
                // When the pinner has a chain cleaner, it cleans the peer chain for the hostname
                // in payload. Without one, the chain is returned as given.
                var peerCertificates = state as List<Certificate>
                val cleaner = (target as CertificatePinner).certificateChainCleaner
                if (cleaner != null) {
                    peerCertificates = cleaner.clean(peerCertificates, payload as String)
                }
                // Each certificate is cast to X509Certificate, so a non-X509 entry throws.
                return peerCertificates.map { it as X509Certificate }
            }
            else -> {
                // This branch requires a chain cleaner, and the !! throws NullPointerException
                // when none is set. The handshake's peer chain is cleaned for the address's host.
                val cleaner = (payload as CertificatePinner).certificateChainCleaner!!
                val chain = (target as Handshake).peerCertificates
                return cleaner.clean(chain, (state as Address).url.host)
            }
        }
        // Only the certificate branches return a value, and every other kind returns Unit.
        return Unit
    }
}
