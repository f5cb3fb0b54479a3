package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// SettingsScreen ThemePickerItem: draws the given icon at 16.dp with the default tint.
class ThemePickerIcon(
    private val icon: ImageVector
) {
    /**
     * A null contentDescription makes accessibility services skip the icon, so it must stay
     * decorative.
     */
    @Composable
    operator fun invoke() = Icon(icon, null, Modifier.size(16.dp))
}
