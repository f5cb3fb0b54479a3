/*
 * A long-press handler for a link that vibrates and then hands only the link's id to the caller's
 * onSelect, leaving all selection state to that callback.
 */
package com.elnodor.presentation.feed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.elnodor.domain.model.ShaarliLink

internal class LinkLongPressCallback(
    private val haptics: HapticFeedback,
    private val onSelect: (Int) -> Unit,
    private val link: ShaarliLink
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        onSelect(link.id)
    }
}
