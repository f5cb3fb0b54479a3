/*
 * Lazy-list item that renders one settings row with the dashboard icon, a title and a subtitle. It
 * passes the held NavCallbacks straight through as the row's last argument.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.runtime.Composable
import app.nav.NavCallbacks
import com.elnodor.presentation.settings.SettingsItem as settingsActionItem
import app.ui.ComposableClassBridge

class DashboardSettingsItem(
    val settingsStore: NavCallbacks
) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        settingsActionItem(
            Icons.Default.Dashboard,
            "Tableau de bord",
            "Voir les statistiques d'utilisation",
            settingsStore
        )
    }
}
