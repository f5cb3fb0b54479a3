/*
 * Implements the no-argument composable function type and the bridge interface directly. The
 * object can therefore fill such a slot with no wrapping lambda and no stored field.
 */
package com.elnodor.presentation.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/** Line under the hidden tags dialog's title; the object itself is the shared instance. */
object HiddenTagsInfoLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text(
            "Les liens avec ces tags ne seront pas synchronisés.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
