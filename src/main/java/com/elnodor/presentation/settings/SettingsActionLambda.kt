/*
 * Runs one of three settings actions, chosen by changedBits, and casts target and state to the
 * types each branch expects. Code 0 toggles a preset tag's hidden flag. Code 1 picks a theme mode
 * and hands it to a ThemePreferenceSaver. Any other code recolours the system bars of the Activity
 * that is the view's context. If the arguments do not match the code, invoke throws
 * ClassCastException.
 */
package com.elnodor.presentation.settings

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.settings.HiddenTagsStore
import app.settings.PresetSystemTag
import theme.ThemeMode

class SettingsActionLambda(
    val changedBits: Int,
    val target: Any,
    val checked: Boolean,
    val state: Any
) : () -> Unit {

    /**
     * Fixes the code at 1 and stores mode in target and saver in state, which is the order that
     * branch casts them.
     */
    constructor(checked: Boolean, mode: ThemeMode, saver: ThemePreferenceSaver) : this(1, mode, checked, saver)

    override fun invoke() {
        when (changedBits) {
            0 -> (target as HiddenTagsStore).setPresetHidden(
                (state as PresetSystemTag).tag,
                !checked
            )
            1 -> {
                val mode = target as ThemeMode
                // When checked, a plain mode maps to its dynamic counterpart: LIGHT becomes
                // DYNAMIC_LIGHT. Any other mode, and every mode when checked is false, is saved
                // unchanged.
                val next = if (checked) when (mode) {
                    ThemeMode.SYSTEM -> ThemeMode.DYNAMIC_SYSTEM
                    ThemeMode.LIGHT -> ThemeMode.DYNAMIC_LIGHT
                    ThemeMode.DARK -> ThemeMode.DYNAMIC_DARK
                    else -> mode
                } else {
                    mode
                }
                (state as ThemePreferenceSaver).invoke(next)
            }
            else -> {
                val activity = (target as View).context as Activity
                val window = activity.window
                val colors = state as ColorScheme
                val backgroundArgb = colors.background.toArgb()
                window.statusBarColor = backgroundArgb
                window.navigationBarColor = backgroundArgb
                val controller = WindowInsetsControllerCompat(window, target as View)
                controller.isAppearanceLightStatusBars = !checked
            }
        }
    }
}
