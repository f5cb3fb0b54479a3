/*
 * Supplies a 24dp spinner with a 2dp stroke as one shared composable lambda. It matches the
 * default Material icon size, so swapping it with the status icons keeps the layout still.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Status indicator of a settings action that is running, for ApiKeyFieldLambdas. Not the loading
 * states of the other screens' packages.
 */
object LoadingState {
    @JvmField
    val instance: @Composable () -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
