package com.elnodor.presentation.collections

import androidx.compose.runtime.MutableState

/** A menu entry's click: closes the menu, then runs the entry's action. */
class ResetStateAndInvoke(
    private val action: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        action()
    }
}
