/*
 * Shows each string the collected flow emits as a snackbar message.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarMessageCollector(
    private val snackbarHostState: SnackbarHostState,
    // Selects which of the screen's collectors this instance stands for.
    private val mode: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (mode) {
            // showSnackbar suspends until the snackbar goes away, so the next message waits.
            0 -> snackbarHostState.showSnackbar(value)
            else -> snackbarHostState.showSnackbar(value)
        }
    }
}
