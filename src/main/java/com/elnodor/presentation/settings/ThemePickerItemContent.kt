/*
 * Draws the theme settings card and turns the user's choices into ThemeMode values. A ThemeMode
 * combines two settings: the light, dark or system choice, and whether dynamic colour is on.
 * baseMode strips the dynamic part for display, and dynamicModeOf adds it back when a choice is
 * sent to onThemeModeChange. isDark, derived from baseMode, tells the palette previews which
 * variant to draw.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.ThemeMode

/**
 * Content of the theme card: the light, dark or system choice, the Material You switch (API 31
 * and later), and the palette cards, shown only while no dynamic mode is on since a dynamic mode
 * ignores the palette.
 */
@Composable
fun ThemePickerItemContent(
    hasMaterialYou: Boolean,
    isDynamicTheme: Boolean,
    theme: AppTheme,
    themeMode: ThemeMode,
    onPaletteChange: (AppTheme) -> Unit,
    onThemeModeChange: (ThemeMode) -> Unit,
) {
    // The plain mode behind the current one, so the chips stay selected in a dynamic mode.
    val baseMode = when (themeMode) {
        ThemeMode.DYNAMIC_DARK -> ThemeMode.DARK
        ThemeMode.DYNAMIC_LIGHT -> ThemeMode.LIGHT
        ThemeMode.DYNAMIC_SYSTEM -> ThemeMode.SYSTEM
        else -> themeMode
    }
    // Any base other than DARK or LIGHT defers to isSystemInDarkTheme, so the previews follow the
    // device. For example, DYNAMIC_SYSTEM gives baseMode SYSTEM and then the device's setting.
    val isDark = when (baseMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        else -> isSystemInDarkTheme()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Mode", style = MaterialTheme.typography.bodyLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (mode in listOf(ThemeMode.LIGHT, ThemeMode.DARK, ThemeMode.SYSTEM)) {
                // A chip is selected when its mode equals baseMode, so with DYNAMIC_DARK the DARK
                // chip shows as selected.
                FilterChip(
                    selected = baseMode == mode,
                    // Choosing a mode keeps Material You on when it is on.
                    onClick = { onThemeModeChange(if (isDynamicTheme) dynamicModeOf(mode) else mode) },
                    label = { Text(mode.label) },
                )
            }
        }
        // Switching on sends the dynamic form of baseMode, and switching off sends baseMode
        // itself, so the light, dark or system choice survives the toggle. For example,
        // DYNAMIC_LIGHT switched off becomes LIGHT.
        if (hasMaterialYou) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Material You", style = MaterialTheme.typography.bodyLarge)
                    Text(
                        "Couleurs tirées du fond d'écran",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Switch(
                    checked = isDynamicTheme,
                    onCheckedChange = { checked -> onThemeModeChange(if (checked) dynamicModeOf(baseMode) else baseMode) },
                )
            }
        }
        // Palettes are hidden while isDynamicTheme is true. Nothing here changes theme, so the
        // same palette shows as selected when the switch is turned off.
        if (!isDynamicTheme) {
            Text("Palette", style = MaterialTheme.typography.bodyLarge)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Every AppTheme entry gets a card, in declaration order. The entry equal to theme
                // is marked, and a tap sends that palette to onPaletteChange.
                for (palette in AppTheme.entries) {
                    ThemePreviewCard(palette, palette == theme, isDark) { onPaletteChange(palette) }
                }
            }
        }
    }
}

/** The dynamic counterpart of a plain mode. */
private fun dynamicModeOf(mode: ThemeMode): ThemeMode = when (mode) {
    // Any other mode, including one that is already dynamic, comes back unchanged, so applying the
    // function twice gives the same result as applying it once.
    ThemeMode.DARK -> ThemeMode.DYNAMIC_DARK
    ThemeMode.LIGHT -> ThemeMode.DYNAMIC_LIGHT
    ThemeMode.SYSTEM -> ThemeMode.DYNAMIC_SYSTEM
    else -> mode
}
