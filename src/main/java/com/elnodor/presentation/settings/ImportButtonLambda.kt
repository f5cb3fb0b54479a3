/*
 * A class-based composable that draws a spacer and the Import section title in the settings list.
 * It extends Lambda with an arity and implements the one-argument composable function type. This
 * lets the companion's instance go straight into a LazyListScope item slot.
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
 * Header of the import section of the settings list. Holds no fields, so the single shared
 * instance below is reused.
 */
class ImportButtonLambda(arity: Int) : Lambda<Unit>(arity), @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 16dp spacer separates the Import title from the export items above it.
        Spacer(Modifier.height(16.dp))
        SettingsSection("Import")
    }

    companion object {
        @JvmField
        val instance = ImportButtonLambda(3)
    }
}
