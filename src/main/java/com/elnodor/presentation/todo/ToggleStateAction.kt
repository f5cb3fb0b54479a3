/*
 * Applies one of many fixed updates to a shared mutable state, chosen by the index given at
 * construction. Depending on the index, the state holds a mode string, a Boolean flag, a WebView,
 * or a panel name that switches on and off. Callers must therefore pair each index with a state of
 * the matching type.
 */
package com.elnodor.presentation.todo

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Applies the state update selected by [caseIndex] to [state]. */
class ToggleStateAction(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (caseIndex) {
            0 -> state.value = "jamais"
            1 -> state.value = "jamais"
            2 -> state.value = "date"
            3 -> state.value = "date"
            4 -> state.value = "occurrences"
            5 -> state.value = "occurrences"
            6 -> state.value = "occurrences"
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = true
            10 -> state.value = true
            11 -> state.value = true
            // Indices 12, 13, 17, 18 and 19 treat the state as a Boolean state and call its helper
            // functions in place of assigning a value directly.
            12 -> (state as MutableState<Boolean>).toggleState(true)
            13 -> (state as MutableState<Boolean>).toggleState(false)
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = false
            17 -> (state as MutableState<Boolean>).setDialogVisible(true)
            18 -> (state as MutableState<Boolean>).setDialogVisible(true)
            19 -> (state as MutableState<Boolean>).setDialogVisible(false)
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = true
            // Inverts the flag, so the current value must be a non-null Boolean or the cast
            // throws.
            23 -> state.value = !(state.value as Boolean)
            24 -> state.value = false
            25 -> {
                // Navigates back only when a WebView is present and has history; a null state does
                // nothing.
                val webView = this.state.value as WebView?
                if (webView != null && webView.canGoBack()) {
                    val webView1 = this.state.value as WebView?
                    webView1?.goBack()
                }
            }

            26 -> {
                val webView = this.state.value as WebView?
                webView?.reload()
            }

            // Acts as an on/off switch: "intro" becomes null, and any other value, null or another
            // name, becomes "intro". Cases 28 and the else branch do the same with "share" and
            // "widget".
            27 -> state.value = if (state.value == "intro") null else "intro"
            28 -> state.value = if (state.value == "share") null else "share"
            else -> state.value = if (state.value == "widget") null else "widget"
        }
    }
}
