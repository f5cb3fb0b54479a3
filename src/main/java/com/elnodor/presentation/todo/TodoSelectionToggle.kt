/*
 * Adds or removes one id in a shared selection set held in Compose state.
 */
package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState

class TodoSelectionToggle(
    private val isSelected: Boolean,
    private val id: Int,
    private val selectedIds: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        // isSelected is fixed at construction. Assigning a new set notifies observers.
        if (isSelected) selectedIds.value = selectedIds.value - id
        else selectedIds.value = selectedIds.value + id
    }
}
