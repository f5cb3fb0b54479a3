/*
 * Lazy-list item that reads the Shaarli URL, secret and saving flag through collectAsState, so a
 * new value on any of them recomposes the item. It passes these, the configured check and four
 * callbacks to the account section.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.n_2
import app.nav.NavCallbacks
import com.elnodor.presentation.settings.ShaarliAccountItem as shaarliAccountSection
import app.ui.ComposableClassBridge

class ShaarliAccountItem(
    val viewModel: SettingsViewModel,
    val settingsStore: NavCallbacks
) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        shaarliAccountSection(
            viewModel.shaarliUrl.collectAsState().value,
            viewModel.shaarliSecret.collectAsState().value,
            viewModel.isShaarliAccountConfigured(),
            viewModel.isSavingCredentials.collectAsState().value,
            SettingsViewModelCallback(viewModel, 0),
            SettingsViewModelCallback(viewModel, 1),
            SettingsActionHandler(viewModel, 0),
            n_2(25, viewModel, settingsStore)
        )
    }
}
