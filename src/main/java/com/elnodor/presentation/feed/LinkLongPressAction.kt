/*
 * Implements a long-press handler as a callable object that gives haptic feedback and then updates
 * two selection states it shares with the caller.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.elnodor.domain.model.ShaarliLink

class LinkLongPressAction(
    private val haptic: HapticFeedback,
    private val link: ShaarliLink,
    private val selectionModeState: MutableState<Boolean>,
    private val selectedIdsState: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // Enter selection mode with this link, or toggle it within the current selection.
        if (!readFlag(selectionModeState)) {
            selectionModeState.value = true
            // Assigning a fresh one-item set drops any ids left over from an earlier selection.
            selectedIdsState.value = setOf(link.id)
        } else {
            // For example, with ids {3, 7}, a press on link 7 leaves {3}, and a press on link 9
            // gives {3, 7, 9}.
            selectedIdsState.value = if (selectedIdsState.value.contains(link.id)) {
                selectedIdsState.value - link.id
            } else {
                selectedIdsState.value + link.id
            }
        }
    }
}
