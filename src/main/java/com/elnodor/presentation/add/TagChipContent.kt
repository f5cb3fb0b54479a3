/*
 * A lazy-list item content object for the chosen-tag row. It draws a TagPill for the entry at the
 * given index.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

/**
 * One chip of the tag row of the add form: the chosen tag at index, which a tap removes before
 * focus is cleared.
 */
internal class TagChipContent(
    // 0: the chosen tags.
    private val mode: Int,
    private val viewModel: AddLinkViewModel,
    private val focusManager: FocusManager,
    private val items: List<*>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items is untyped, so each entry is cast to String. An element that is not a String
        // throws here.
        val tag = items[index] as String
        // tag is read when the item is composed, so a tap removes the tag that was shown even if
        // the list has changed since.
        TagPill(text = tag, onRemove = {
            viewModel.removeTag(tag)
            focusManager.clearFocus()
        })
    }
}
