package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState

/**
 * Sets, clears or toggles a state; the branch is chosen by [index].
 */
class SetFlagAction(
    private val flag: MutableState<Boolean?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> flag.value = null
            // Throws NullPointerException when the flag is null, as index 1 leaves it.
            15, 16, 21, 22 -> flag.value = !flag.value!!
            else -> flag.value = value(index)
        }
    }

    companion object {
        fun value(index: Int): Boolean = when (index) {
            // Every other index, including 0, sets false.
            5, 7, 9, 12, 13, 17, 19, 23, 26, 28 -> true
            else -> false
        }
    }
}
