/*
 * Handles a long press on one feed link by giving haptic feedback and then updating selection
 * state. That state lives in MutableState objects owned by the caller, so the caller's composition
 * sees each change.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.elnodor.domain.model.ShaarliLink

// Starts selection mode with this link, or toggles the link in the current selection.
internal class LinkLongPressAction2(
    private val haptics: HapticFeedback,
    private val link: ShaarliLink,
    private val selectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        // Once selection mode is on, the link's id is toggled. With ids {3, 7}, pressing link 7
        // leaves {3} and pressing link 5 gives {3, 5, 7}. Emptying the set does not turn the mode
        // off.
        if (!selectionMode.value) {
            selectionMode.value = true
            // Entering the mode replaces any leftover ids with just this link.
            selectedIds.value = setOf(link.id)
        } else selectedIds.value = if (link.id in selectedIds.value) selectedIds.value - link.id
            else selectedIds.value + link.id
    }
}
