/*
 * Callable that writes a fixed value into a Compose MutableState chosen by action id, letting one
 * class stand in for many small click handlers. Most ids set true, false or null, and a few toggle
 * the current value.
 */
package com.elnodor

import androidx.compose.runtime.MutableState

class StateSetterAction(
    private val state: MutableState<Any?>,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = true
            // Toggle ids 4 and 7 cast the current value to Boolean, so the state must already hold
            // a non-null Boolean, or the call throws.
            4 -> state.value = !(state.value as Boolean)
            5 -> state.value = true
            6 -> state.value = false
            7 -> state.value = !(state.value as Boolean)
            8 -> state.value = false
            9 -> state.value = true
            10 -> state.value = true
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = null
            14 -> state.value = null
            15 -> state.value = null
            16 -> state.value = true
            17 -> state.value = false
            18 -> state.value = false
            19 -> state.value = false
            20 -> state.value = true
            // Ids 21 to 24 toggle a section name: it becomes an empty string if the state already
            // holds that name, and the name otherwise. With id 21, "main" becomes "" and "tags"
            // becomes "main"; the state must hold a String.
            21 -> state.value = if ((state.value as String) == "main") "" else "main"
            22 -> state.value = if ((state.value as String) == "content") "" else "content"
            23 -> state.value = if ((state.value as String) == "collections") "" else "collections"
            24 -> state.value = if ((state.value as String) == "tags") "" else "tags"
            25 -> state.value = true
            26 -> state.value = true
            27 -> state.value = false
            28 -> state.value = true
            else -> state.value = false
        }
    }
}
