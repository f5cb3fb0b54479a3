/*
 * Adds a single lazy-list item holding 16 dp of vertical space followed by the Widgets section
 * header, which is drawn by SettingsSection under a lowercase import alias.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.settings.SettingsSection as settingsSection

internal fun LazyListScope.widgetsHeaderItem() {
    item {
        Spacer(modifier = Modifier.height(16.dp))
        settingsSection("Widgets")
    }
}
