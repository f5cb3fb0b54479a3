package com.elnodor.presentation.feed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.elnodor.domain.model.ShaarliLink

/**
 * Lambda that performs haptic feedback then invokes the callback with the link's id.
 */
class LongPressFeedbackAction(
    private val feedback: HapticFeedback,
    private val callback: (Any?) -> Unit,
    private val link: ShaarliLink
) : () -> Unit {
    override fun invoke() {
        // Feedback runs before the callback, so it still happens if the callback throws.
        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
        val id = link.id
        callback.invoke(id)
    }
}
