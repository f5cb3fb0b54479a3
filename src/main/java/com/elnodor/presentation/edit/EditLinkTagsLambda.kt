/*
 * Works as a single callable that does one of two jobs, chosen by which secondary constructor
 * built it. In keyboard mode it reads typed text from the shared State, asks the view model to add
 * a tag when the text is not blank, and then clears focus. In list mode it treats its argument as
 * a LazyListScope and emits one removable chip per tag, taking the tags from the same State. Both
 * paths end by clearing focus through the FocusManager, so the keyboard closes after adding or
 * removing a tag.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterial3Api::class)
class EditLinkTagsLambda private constructor(
    private val mode: Int,
    private val inputState: State<*>,
    private val viewModel: EditLinkViewModel,
    private val focusManager: FocusManager
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    // mode == 1: LazyRow content, inputState holds the tag list
    constructor(
        inputState: State<*>,
        viewModel: EditLinkViewModel,
        focusManager: FocusManager
    ) : this(1, inputState, viewModel, focusManager)

    // mode == 0: keyboard action, inputState holds the typed text
    constructor(
        viewModel: EditLinkViewModel,
        focusManager: FocusManager,
        inputState: State<*>
    ) : this(0, inputState, viewModel, focusManager)

    /**
     * In mode 0 the argument is ignored. In every other mode it must be a LazyListScope, and the
     * State value must be a List of strings; otherwise a cast throws ClassCastException.
     */
    override operator fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // keyboard action: add tag from inputState and clear focus
                if (!(inputState.value as String).isBlank()) {
                    // addNewTag takes no text, so the view model has to supply the tag text
                    // itself. Blank or whitespace-only input skips the add, but focus is still
                    // cleared below.
                    viewModel.addNewTag()
                }
                focusManager.clearFocus()
            }
            else -> {
                // LazyListScope extension: render the first 8 tags as chips
                val scope = param as LazyListScope
                // Only the first eight tags are shown: a list of 10 shows items 0 through 7, a
                // list of 3 shows all three, and an empty list emits no items.
                @Suppress("UNCHECKED_CAST")
                val tags = (inputState.value as List<String>).take(8)
                // Every chip is marked selected and shows a close icon; a click removes that
                // chip's tag through the view model and clears focus.
                scope.items(tags) { tag ->
                    InputChip(
                        selected = true,
                        onClick = {
                            viewModel.removeTag(tag)
                            focusManager.clearFocus()
                        },
                        label = { Text(tag) },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Supprimer",
                                modifier = Modifier.size(14.dp)
                            )
                        }
                    )
                }
            }
        }
    }
}
