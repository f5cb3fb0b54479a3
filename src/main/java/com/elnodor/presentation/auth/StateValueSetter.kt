/*
 * Adapts a MutableState into a (T) -> Unit callback that overwrites the state's value on each
 * call.
 */
package com.elnodor.presentation.auth

import androidx.compose.runtime.MutableState

class StateValueSetter<T>(private val state: MutableState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}
