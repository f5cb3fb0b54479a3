package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState

/**
 * Ferme le dialogue, puis ouvre la création de tâche (kind 0) ou réinitialise l'état du dialogue.
 */
class DialogDismissAction(
    private val viewModel: TodoViewModel,
    private val dialogState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Both branches close the dialog first. Any kind other than 0 resets the dialog state.
     */
    override fun invoke() {
        when (kind) {
            0 -> { dialogState.value = false; viewModel.openCreateDialog() }
            else -> { dialogState.value = false; viewModel.clearDialogState() }
        }
    }
}
