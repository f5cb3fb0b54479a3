/*
 * A no-argument callback that forwards to one AddLinkViewModel action, chosen by the mode given at
 * construction.
 */
package com.elnodor.presentation.add

internal class AddLinkActions(
    private val viewModel: AddLinkViewModel,
    // Selects which view model action this instance runs.
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        // Modes 0 and 2 both dismiss the conflict; 5 and any other value start the AI analysis.
        when (mode) {
            0 -> viewModel.dismissConflict()
            1 -> viewModel.forceUpdateExistingLink()
            2 -> viewModel.dismissConflict()
            3 -> viewModel.setContentType(AddContentType.BOOKMARK)
            4 -> viewModel.setContentType(AddContentType.NOTE)
            else -> viewModel.analyzeUrlWithAi()
        }
    }
}
