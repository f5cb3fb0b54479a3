/*
 * Supplies a lazy-list item that draws the "Sécurité" section header from SettingsSection, with a
 * 16 dp spacer separating it from the item above.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.settings.SettingsSection as settingsSection

val SecurityItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    settingsSection("Sécurité")
}
