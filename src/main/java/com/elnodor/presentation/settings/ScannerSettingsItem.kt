/*
 * Lazy-list item that renders the "Scanner et Classer" settings row with the category icon. Its
 * action is a SettingsActionHandler built from the held view model with code 2.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.SettingsItem as settingsActionItem
import app.ui.ComposableClassBridge

class ScannerSettingsItem(
    val viewModel: SettingsViewModel
) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        settingsActionItem(
            Icons.Default.Category,
            "Scanner et Classer",
            "Détecter les types de contenu et les sites",
            SettingsActionHandler(viewModel, 2)
        )
    }
}
