/*
 * A top-bar slot object that opens the create-collection dialog through a shared flag.
 */
package com.elnodor.presentation.auth

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.elnodor.presentation.collections.CollectionsAddIconLambda
import app.ui.ComposableClassBridge

/** Top bar action of the collections screen: the add button sets state to true, opening the create dialog. */
class MutableStateLambda(private val state: MutableState<*>, private val kind: Int) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // state is untyped, so it is cast to Boolean before the write. The button only opens the
        // dialog; the dialog's own dismiss resets the flag.
        IconButton(onClick = { (state as MutableState<Boolean>).value = true }, content = CollectionsAddIconLambda)
    }
}
