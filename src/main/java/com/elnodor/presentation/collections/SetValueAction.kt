/*
 * Click action that writes one string into a shared state, chosen by mode. Mode 0 replaces the
 * whole value, mode 1 removes the string from a set, and any other mode adds it.
 */
package com.elnodor.presentation.collections

import androidx.compose.runtime.MutableState

internal class SetValueAction(
    private val value: String,
    private val state: MutableState<Any>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                state.value = value
            }
            1 -> {
                // Every mode except 0 needs the state to already hold a Set<String>.
                val set: Set<String> = state.value as Set<String>
                // For example, removing "a" from {"a","b"} stores a new set {"b"}.
                state.value = set - value
            }
            else -> {
                val current: Set<String> = state.value as Set<String>
                state.value = current + value
            }
        }
    }
}
