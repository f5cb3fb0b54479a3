/*
 * Turns the view model's delete and verify actions into a single (Any?) -> Any? callback chosen by
 * mode. Mode 0 ignores its argument, deletes the link and returns Unit.
 */
package com.elnodor.presentation.deadlinks

import com.elnodor.domain.model.ShaarliLink

/** Actions sur un lien mort : suppression unitaire, ou réaction au swipe (supprimer ou vérifier). */
class DeadLinkActions(
    private val viewModel: DeadLinksViewModel,
    private val link: ShaarliLink,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                viewModel.deleteLink(link.id)
                Unit
            }
            else -> {
                // Any other mode needs a non-null SwipeToDismissBoxValue, or the cast throws. Only
                // the delete swipe returns true; verify and Settled return false.
                when (val value = p1 as androidx.compose.material3.SwipeToDismissBoxValue) {
                    androidx.compose.material3.SwipeToDismissBoxValue.EndToStart -> {
                        viewModel.deleteLink(link.id)
                        true
                    }
                    androidx.compose.material3.SwipeToDismissBoxValue.StartToEnd -> {
                        viewModel.verifyLink(link.id, link.url)
                        false
                    }
                    else -> false
                }
            }
        }
    }
}
