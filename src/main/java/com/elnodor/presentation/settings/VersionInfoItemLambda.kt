/*
 * Renders the read-only version row of the settings list, showing a fixed version and build string
 * under the title "Version".
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import com.elnodor.presentation.settings.SettingsItem as settingsItem
import app.ui.ComposableClassBridge

class VersionInfoItemLambda(arity: Int) : Lambda<Unit>(arity), @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    
    @Composable
    override fun invoke(scope: LazyItemScope) {
        settingsItem(
            icon = Icons.Default.Info,
            title = "Version",
            subtitle = "ElnoDor v2.15.1 (build 46)",
            onClick = NoOpAction.NOOP
        )
    }
    
    companion object {
        /**
         * The row captures no state, so a single instance is kept in the companion and exposed as
         * a static field.
         */
        @JvmField
        val instance = VersionInfoItemLambda(3)
    }
}
