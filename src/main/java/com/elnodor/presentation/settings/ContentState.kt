/*
 * Provides the success icon as one composable lambda kept in a static field. Java callers read it
 * as ContentState.instance, and every caller shares that single instance.
 */
package com.elnodor.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Status icon of a settings action that finished, for ApiKeyFieldLambdas. Not the content states
 * of the other screens' packages.
 */
object ContentState {
    @JvmField
    val instance: @Composable () -> Unit = {
        Icon(Icons.Default.CheckCircle, contentDescription = "Terminé", tint = MaterialTheme.colorScheme.primary)
    }
}
