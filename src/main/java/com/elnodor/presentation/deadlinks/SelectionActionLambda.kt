/*
 * Runs one bulk action on the selected dead links: actionId 0 verifies them, and any other value
 * excludes them from health checks.
 */
package com.elnodor.presentation.deadlinks

class SelectionActionLambda(
    private val viewModel: DeadLinksViewModel,
    private val actionId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            0 -> viewModel.verifySelectedLinks()
            else -> viewModel.excludeSelectedFromHealthCheck()
        }
    }
}
