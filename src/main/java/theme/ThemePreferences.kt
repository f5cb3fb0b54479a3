/*
 * Keeps the theme choice in SharedPreferences and mirrors it in two StateFlows. Both states are
 * read once, at construction. After that, collectors only see writes that also set the state, as
 * the setters and ThemePreferenceSaver do.
 */
package theme

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chosen palette and light/dark mode, stored as enum names in the "theme_prefs" file. Defaults
 * when nothing is stored: the first palette (OCEAN) in DARK mode. ThemePreferenceSaver writes prefs
 * and the two states directly; the setters below do the same.
 */
@Singleton
class ThemePreferences @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Public so that ThemePreferenceSaver can write to the same file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    /**
     * A stored name that is missing or no longer an AppTheme constant falls back to the default
     * instead of throwing.
     */
    val themeState = MutableStateFlow(
        readEnum(KEY_THEME, AppTheme.OCEAN) { AppTheme.valueOf(it) }
    )
    /**
     * Same fallback as themeState, with DARK as the default; a stored name that is not a ThemeMode
     * constant gives DARK.
     */
    val modeState = MutableStateFlow(
        readEnum(KEY_MODE, ThemeMode.DARK) { ThemeMode.valueOf(it) }
    )

    /**
     * A read-only view; writes go through themeState or setAppTheme.
     */
    val appTheme: StateFlow<AppTheme> = themeState.asStateFlow()

    /** The same flow as appTheme, under the name the settings screen uses. */
    val palette: StateFlow<AppTheme> get() = appTheme

    val themeMode: StateFlow<ThemeMode> = modeState.asStateFlow()

    fun setAppTheme(theme: AppTheme) {
        // apply queues the disk write in the background, and the state is set straight after, so
        // collectors see the new theme without waiting for the write.
        prefs.edit().putString(KEY_THEME, theme.name).apply()
        themeState.value = theme
    }

    fun setThemeMode(mode: ThemeMode) {
        prefs.edit().putString(KEY_MODE, mode.name).apply()
        modeState.value = mode
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name; runCatching turns that into
     * null, and the elvis operator into the default.
     */
    private fun <T> readEnum(key: String, default: T, parse: (String) -> T): T =
        prefs.getString(key, null)?.let { runCatching { parse(it) }.getOrNull() } ?: default

    companion object {
        // Also written by ThemePreferenceSaver, so both must change together.
        const val KEY_THEME = "selected_theme"
        const val KEY_MODE = "theme_mode"
    }
}
