/*
 * Wraps a click handler as a function object that plays a long-press haptic, runs the handler,
 * then clears visibleState.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class HapticClickAction(
        private val haptics: HapticFeedback,
        private val wrappedAction: () -> Unit,
        private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        wrappedAction.invoke()
        // Reached only once wrappedAction returns; if it throws, the flag stays true.
        visibleState.value = false
    }
}
