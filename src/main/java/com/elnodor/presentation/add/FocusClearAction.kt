package com.elnodor.presentation.add

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FocusClearAction private constructor(
    // 0: add the typed tag, 1: save the link.
    private val mode: Int,
    private val focusManager: FocusManager,
    private val viewModel: AddLinkViewModel
) : Function0<Unit> {

    /**
     * focusManager first selects saving the link; viewModel first selects adding the typed tag.
     */
    constructor(focusManager: FocusManager, viewModel: AddLinkViewModel) :
        this(1, focusManager, viewModel)

    constructor(viewModel: AddLinkViewModel, focusManager: FocusManager) :
        this(0, focusManager, viewModel)

    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.addNewTag()
                focusManager.clearFocus()
            }
            else -> {
                // Here focus is cleared before the save runs, the reverse of the tag branch.
                // submitLink saves notes too and reports a URL already saved as a Conflict.
                focusManager.clearFocus()
                viewModel.viewModelScope.launch { viewModel.submitLink() }
            }
        }
    }
}
