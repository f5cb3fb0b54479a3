package com.elnodor.presentation.feed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Works as a plain () -> Unit callback. Each call gives haptic feedback, triggers the view model
 * refresh, then refreshes the paged list.
 */
class FeedRefreshAction(
    private val haptics: HapticFeedback,
    private val viewModel: FeedViewModel,
    private val refreshState: DeadLinksUiState
) : () -> Unit {
    override operator fun invoke() {
        this.haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        this.viewModel.refresh()
        refreshState.refresh()
    }
}
