/*
 * Draws the Synchronisation section title of the settings list, with a gap above it. The class
 * keeps no state and invoke ignores its scope, so the companion's instance can serve every use.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

/**
 * Header of the synchronisation section of the settings list. Holds no fields, so the single
 * shared instance below is reused.
 */
class SyncHeaderItem(arity: Int) : Lambda<Unit>(arity), @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 16dp spacer separates the Synchronisation title from the items above it.
        Spacer(Modifier.height(16.dp))
        SettingsSection("Synchronisation")
    }

    companion object {
        @JvmField
        val instance = SyncHeaderItem(3)
    }
}
