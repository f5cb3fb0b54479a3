/*
 * Reacts once to the current content state: a loaded state triggers long-press haptic feedback and
 * then a click action, while an error state shows its message in a snackbar.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

suspend fun handleUiEvents(
    haptic: HapticFeedback,
    onLongClick: (() -> Unit)?,
    onFallbackClick: () -> Unit,
    snackbarHost: SnackbarHostState,
    uiState: State<ContentState>,
) {
    when (val state = uiState.value) {
        is LoadedState -> {
            // Trigger haptic feedback on success
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)

            // The fallback runs only when onLongClick is null, because a present callback's invoke
            // returns Unit rather than null.
            onLongClick?.invoke() ?: onFallbackClick()
        }

        is ErrorState2 -> {
            snackbarHost.showSnackbar(state.message)
        }

        else -> Unit
    }
}
