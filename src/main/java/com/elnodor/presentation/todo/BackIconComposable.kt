/*
 * Draws the default back-arrow icon labelled "Retour" as a no-argument composable object, and one
 * shared INSTANCE can be reused wherever such an icon is needed.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

class BackIconComposable : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "Retour"
        )
    }

    companion object {
        val INSTANCE = BackIconComposable()
    }
}
