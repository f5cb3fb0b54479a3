package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState

/**
 * Applies one of four fixed updates to the two states, chosen by [mode]:
 * 0 and 1 reset a flag and empty a set, 2 and 3 flip a pair of flags.
 */
class StateToggleAction(
    val targetState: MutableState<*>,
    val secondaryState: MutableState<*>,
    val mode: Int
) : () -> Unit {

    /**
     * The generic casts are unchecked, so a state of the wrong type is not rejected here and fails
     * only when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any mode other than 0, 1 or 2 takes the last branch, which sets the first flag and
        // clears the second.
        when (mode) {
            0 -> {
                (targetState as MutableState<Boolean>).value = false
                (secondaryState as MutableState<Set<Any?>>).value = emptySet()
            }
            1 -> {
                (targetState as MutableState<Set<Any?>>).value = emptySet()
                (secondaryState as MutableState<Boolean>).value = false
            }
            2 -> {
                (targetState as MutableState<Boolean>).value = false
                (secondaryState as MutableState<Boolean>).value = true
            }
            else -> {
                (targetState as MutableState<Boolean>).value = true
                (secondaryState as MutableState<Boolean>).value = false
            }
        }
    }
}
