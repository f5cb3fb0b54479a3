/*
 * Handles the choice of one repeat option. The index fixed at construction picks which repeat code
 * is passed to the callback, and each branch then calls toggleState(false) on the expanded state.
 */
package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState
import app.tasks.ViewModelFunctionReference

class RepeatOptionAction(
    val onSelect: ViewModelFunctionReference,
    val expandedState: MutableState<Boolean>,
    val caseIndex: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Indices 0 to 3 map to NONE, DAILY, WEEKLY and MONTHLY; any other index, negatives
        // included, falls through to YEARLY, so index 7 selects YEARLY.
        when (caseIndex) {
            0 -> {
                onSelect.invoke("NONE")
                expandedState.toggleState(false)
            }
            1 -> {
                onSelect.invoke("DAILY")
                expandedState.toggleState(false)
            }
            2 -> {
                onSelect.invoke("WEEKLY")
                expandedState.toggleState(false)
            }
            3 -> {
                onSelect.invoke("MONTHLY")
                expandedState.toggleState(false)
            }
            else -> {
                onSelect.invoke("YEARLY")
                expandedState.toggleState(false)
            }
        }
    }
}
