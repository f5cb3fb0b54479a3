/*
 * Lazy-list item that draws a 16 dp gap above the "Vérification des liens" section heading. It is
 * a stateless object, so one shared instance serves every position in the list.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.settings.SettingsSection as settingsSection
import app.ui.ComposableClassBridge

object LinkCheckHeaderItem : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
        settingsSection("Vérification des liens")
    }
}
