package utils

import androidx.compose.runtime.Composable
import com.elnodor.presentation.settings.SettingsItem
import settingsui.SettingsItemState

object MathUtils {

    /** Élément de réglage décrit par [state], dessiné comme les autres cartes des réglages. */
    @Composable
    fun SettingsItemStateView(state: SettingsItemState) {
        SettingsItem(state.icon, state.title, state.subtitle, state.onClick)
    }
}
