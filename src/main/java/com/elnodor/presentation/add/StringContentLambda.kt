/*
 * Wraps a fixed label as a reusable composable slot object.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * A text slot (chip or menu item label) that shows [label]; [id] tells the call sites apart.
 */
class StringContentLambda(
    private val label: String,
    private val id: Int,
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text(label)
    }
}
