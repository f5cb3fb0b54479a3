/*
 * Draws one settings card, chosen by an integer kind that stays fixed for the instance. Each
 * invoke collects only the flows of the chosen branch. Kinds 2 to 4 get view model properties
 * directly instead of collected values.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.ui.ComposableClassBridge

/**
 * One card of the settings list, picked by kind: 0 sync status, 1 dead link check, 2 timezone,
 * 3 hidden tags, 4 security, and any other value the Gemini API key. Each collectAsState call
 * subscribes during composition, so the card follows the view model's state.
 */
class SettingsScreenItem(
    val viewModel: SettingsViewModel,
    val kind: Int
) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Kinds outside 0 to 4, such as 7 or -1, fall to the else branch and show the Gemini API
        // key card.
        when (kind) {
            0 -> SyncStatusItem(viewModel.syncStatus.collectAsState().value, SettingsActionHandler(viewModel, 1))
            // Each of the five health check values is collected on its own, so a change to any one
            // of them, such as testedBookmarks during a run, recomposes this card.
            1 -> HealthCheckStatusItem(
                viewModel.totalBookmarks.collectAsState().value,
                viewModel.testedBookmarks.collectAsState().value,
                viewModel.deadLinksCount.collectAsState().value,
                viewModel.lastHealthCheckTime.collectAsState().value,
                viewModel.isHealthCheckRunning.collectAsState().value,
                SettingsActionHandler(viewModel, 3)
            )
            2 -> TimezoneSettingsItem(viewModel.timezonePreferences)
            3 -> HiddenTagsSettingsItem(viewModel.hiddenTagsPreferences)
            4 -> SecuritySettingsItem(viewModel.securityPreferences, viewModel.biometricAuthManager)
            else -> GeminiApiKeyItem(
                viewModel.geminiApiKey.collectAsState().value,
                SettingsViewModelCallback(viewModel, 2),
                SettingsActionHandler(viewModel, 4),
                viewModel.isGeminiApiKeyConfigured()
            )
        }
    }
}
