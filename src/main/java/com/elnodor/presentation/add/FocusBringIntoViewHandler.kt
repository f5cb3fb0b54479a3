/*
 * A focus-change callback that scrolls the element tied to the BringIntoViewRequester into view
 * when focus arrives.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusBringIntoViewHandler(
    private val coroutineScope: CoroutineScope,
    private val scrollState: BringIntoViewRequester,
    // Selects which of the screen's fields this handler serves.
    private val mode: Int
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // Every mode reacts the same way, and losing focus does nothing.
        when (mode) {
            0 -> if (focusState.isFocused) {
                // bringIntoView is a suspend function, so this non-suspending focus callback has
                // to launch a coroutine to call it.
                coroutineScope.launch {
                    scrollState.bringIntoView()
                }
            }
            else -> if (focusState.isFocused) {
                coroutineScope.launch {
                    scrollState.bringIntoView()
                }
            }
        }
    }
}
