/*
 * A composable that draws a placeholder which may be null.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Placeholder of a form field: the state's text in the outline colour, nothing while it is null.
 */
@Composable
fun StateLambda(state: State<String?>, mode: Int) {
    // A null value emits nothing, so the slot stays empty. An empty string still draws an empty
    // Text.
    state.value?.let { text ->
        Text(text, color = MaterialTheme.colorScheme.outline)
    }
}
