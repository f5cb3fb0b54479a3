/*
 * Renders a Material 3 SnackbarHost bound to the captured SnackbarHostState, through which callers
 * show snackbars.
 */
package com.elnodor.presentation.add

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class SnackbarHostLambda(
    @JvmField val hostState: SnackbarHostState,
    // Identifies the screen whose scaffold shows the snackbar host.
    @JvmField val caseId: Int,
) : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        // Messages queued on hostState appear here one at a time.
        SnackbarHost(hostState = hostState)
    }
}
