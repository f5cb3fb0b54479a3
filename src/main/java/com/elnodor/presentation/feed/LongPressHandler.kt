/*
 * Long-press callback that plays the long-press haptic first, then starts range selection from the
 * given link's id.
 */
package com.elnodor.presentation.feed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.elnodor.domain.model.ShaarliLink

class LongPressHandler(
    val haptic: HapticFeedback,
    val startRangeSelection: (Int?) -> Unit,
    val link: ShaarliLink
) : () -> Unit {

    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // The id is passed through unchanged, even when it is null.
        startRangeSelection(link.id)
    }
}
