package com.elnodor.presentation.deadlinks

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.elnodor.domain.model.ShaarliLink

/**
 * Action de sélection multiple déclenchée par un appui long :
 * déclenche un retour haptique puis bascule la sélection du lien.
 */
class LongPressToggleAction(
    private val haptics: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val viewModel: DeadLinksViewModel,
    private val link: ShaarliLink
) : () -> Unit {
    /**
     * Feedback fires before the toggle on every long press, whether it selects or deselects the
     * link.
     */
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        viewModel.toggleSelection(link.id)
    }
}
