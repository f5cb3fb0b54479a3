package com.elnodor.presentation.collections

import androidx.compose.runtime.State

/** Reads a boolean state's current value (the `by` delegate of a State<Boolean>, as a function). */
fun isStateTrue(state: State<Boolean>): Boolean = state.value
