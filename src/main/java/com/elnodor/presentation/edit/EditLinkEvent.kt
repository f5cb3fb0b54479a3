package com.elnodor.presentation.edit

/**
 * What the edit form sends to EditLinkViewModel.onEvent.
 */
sealed class EditLinkEvent {
    /** The privacy switch or its card was toggled. */
    data class IsPrivateChanged(val isPrivate: Boolean) : EditLinkEvent()

    /** The save button was pressed. */
    object KeyboardActionDone : EditLinkEvent()
}
