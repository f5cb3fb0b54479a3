package com.elnodor.presentation.feed

import com.elnodor.domain.model.ShaarliLink

/**
 * Which dialog the feed content shows: none, or the delete confirmation for one link.
 */
sealed class DialogState {
    data object None : DialogState()

    data class Delete(val link: ShaarliLink) : DialogState()
}
