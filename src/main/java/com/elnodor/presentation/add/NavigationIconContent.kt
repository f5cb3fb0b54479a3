/*
 * A top-bar slot object that draws a back-arrow icon button.
 */
package com.elnodor.presentation.add

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.nav.NavCallbacks
import app.ui.ComposableClassBridge

/** Top bar navigation icon: a back arrow that runs navCallbacks. */
class NavigationIconContent(private val navCallbacks: NavCallbacks, private val kind: Int) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // navCallbacks is passed straight as onClick, so a NavCallbacks is callable with no
        // arguments.
        IconButton(onClick = navCallbacks) {
            // The content description gives screen readers the label "Retour".
            Icon(Icons.Default.ArrowBack, contentDescription = "Retour")
        }
    }
}
