/*
 * One class with two tag roles, chosen by which constructor is used: the tag field's keyboard
 * action, which adds the typed tag and clears focus, or the lazy list content of the tag chips.
 * The shared tags State holds the typed text in the first role and the tag list in the second.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

internal class TagRowContent private constructor(
    // 0: keyboard action of the tag field, 1: content of the tag row.
    private val mode: Int,
    private val tags: State<*>,
    private val viewModel: AddLinkViewModel,
    private val focusManager: FocusManager
) : Function1<Any?, Unit> {

    /**
     * Argument order alone picks the mode: tags first gives the row content.
     */
    constructor(tags: State<*>, viewModel: AddLinkViewModel, focusManager: FocusManager) :
        this(1, tags, viewModel, focusManager)

    constructor(viewModel: AddLinkViewModel, focusManager: FocusManager, tags: State<*>) :
        this(0, tags, viewModel, focusManager)

    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                // Blank input skips addNewTag, but focus is still cleared.
                if (!(tags.value as String).isBlank()) {
                    viewModel.addNewTag()
                }
                focusManager.clearFocus()
            }
            else -> {
                val scope = receiver as LazyListScope
                // Only the first eight tags are shown in the row.
                val list = (tags.value as List<*>).take(8)
                scope.items(list.size, null, { index -> list[index]; null }) { index ->
                    TagChipContent(0, viewModel, focusManager, list)(this, index)
                }
            }
        }
    }
}
