/*
 * Supplies a lazy-list item that places a 16 dp gap above the "Tags cachés" section header, which
 * SettingsSection draws under its lowercase import alias.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.settings.SettingsSection as settingsSection

val CachedTagsItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    settingsSection("Tags cachés")
}
