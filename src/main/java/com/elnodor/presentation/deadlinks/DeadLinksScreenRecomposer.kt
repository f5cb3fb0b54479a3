/*
 * Holds the values for one dead-link row and, when invoked during composition, hands them
 * unchanged to DeadLinkItem.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.auth.ActionDispatcher
import app.config.nav.DispatchLambda2
import app.nav.NavActions

class DeadLinksScreenRecomposer(
    private val link: ShaarliLink,
    private val isSelected: Boolean,
    private val isChecking: Boolean,
    private val status: LinkCheckResult?,
    private val authState: ActionDispatcher,
    private val linkStatus: LongPressToggleAction,
    private val callbacks: LinkOpenOrRestoreState,
    private val selectionState: NavActions,
    private val navigator: DeadLinkActions,
    private val onEdit: DispatchLambda2
) {

    @Composable
    operator fun invoke() {
        // Arguments go by position, so the constructor order must match DeadLinkItem's parameters.
        // Swapping isSelected and isChecking, both Boolean, would still compile but flip their
        // roles.
        DeadLinkItem(
            link,
            isSelected,
            isChecking,
            status,
            authState,
            linkStatus,
            callbacks,
            selectionState,
            navigator,
            onEdit
        )
    }
}
