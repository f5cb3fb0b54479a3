/*
 * A row-scoped top-bar slot object that opens a menu through a shared flag.
 */
package com.elnodor.presentation.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.ComposableClassBridge

/** Top bar actions: a menu button that sets state to true, opening the screen's menu. */
class ActionsContent(private val state: MutableState<*>, private val kind: Int) : @Composable (RowScope) -> Unit, ComposableClassBridge.Of1 {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: RowScope) {
        // state is untyped, so it is cast to Boolean before the write. The click only sets the
        // flag to true; closing the menu is left to the code that owns state.
        IconButton(onClick = { (state as MutableState<Boolean>).value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = "Menu")
        }
    }
}
