/*
 * Saves a theme choice by its enum name and publishes it. Code 0 stores an AppTheme under
 * "selected_theme" and updates themeState. Any other code stores a ThemeMode under "theme_mode"
 * and updates modeState.
 */
package com.elnodor.presentation.settings

import theme.AppTheme
import theme.ThemeMode
import theme.ThemePreferences

class ThemePreferenceSaver(
    val preferences: ThemePreferences,
    val changedBits: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (changedBits) {
            0 -> {
                val theme = value as AppTheme
                // apply() writes in the background, so the state update below does not wait for
                // the disk write.
                preferences.prefs.edit().putString("selected_theme", theme.name).apply()
                preferences.themeState.value = theme
            }
            else -> {
                val mode = value as ThemeMode
                preferences.prefs.edit().putString("theme_mode", mode.name).apply()
                preferences.modeState.value = mode
            }
        }
    }
}
