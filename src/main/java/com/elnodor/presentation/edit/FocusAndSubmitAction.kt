package com.elnodor.presentation.edit

import androidx.compose.ui.focus.FocusManager

/**
 * Action pour ajouter un tag et retirer le focus de l'input
 */
class FocusAndSubmitAction(
    private val viewModel: EditLinkViewModel,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        // addNewTag reads the input before focus is cleared. Blank input adds nothing, but focus
        // is still cleared.
        viewModel.addNewTag()
        focusManager.clearFocus()
    }
}

/**
 * Action pour retirer le focus puis enregistrer le lien
 */
class ClearFocusAndUpdateAction(
    private val focusManager: FocusManager,
    private val viewModel: EditLinkViewModel
) : () -> Unit {
    override fun invoke() {
        // updateLink only launches a coroutine, so this returns before the save finishes.
        focusManager.clearFocus()
        viewModel.updateLink()
    }
}
