/*
 * Resets the feed's bookmark filter to BookmarkFilter.DEFAULT, then collapses the menu by setting
 * the shared expanded flag to false.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import com.elnodor.domain.model.BookmarkFilter

class ResetBookmarkFilterAction(
    val viewModel: FeedViewModel,
    val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.updateBookmarkFilter(BookmarkFilter.DEFAULT)
        expandedState.value = false
    }
}
