package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.elnodor.domain.model.ShaarliLink
import kotlin.jvm.internal.Lambda

/**
 * Long press on a link: enters selection mode with only this link selected,
 * or toggles the link's selection when selection mode is already on.
 */
class LinkLongPressAction3(
    val haptic: HapticFeedback,
    val link: ShaarliLink,
    val selectionModeState: MutableState<Boolean>,
    val selectedIdsState: MutableState<Set<Int>>
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Whenever selection mode is off, the prior selection is discarded rather than extended.
     */
    override fun invoke() {
        // Haptic feedback fires on every long press, in both branches.
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        if (!selectionModeState.value) {
            selectionModeState.value = true
            selectedIdsState.value = setOf(link.id)
        } else {
            // plus/minus build a new Set, and assigning it notifies observers. Removing the last
            // id leaves an empty set but keeps selection mode on.
            selectedIdsState.value = if (selectedIdsState.value.contains(link.id)) {
                selectedIdsState.value.minus(link.id)
            } else {
                selectedIdsState.value.plus(link.id)
            }
        }
    }
}
