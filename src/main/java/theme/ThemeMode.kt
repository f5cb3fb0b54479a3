/*
 * Lists the light and dark modes. As with AppTheme, a stored name that no longer matches a
 * constant makes ThemePreferences fall back to DARK.
 */
package theme

/**
 * Light or dark choice for ElnoDorTheme. The DYNAMIC_ entries decide darkness like their plain
 * counterparts but use the system's Material You colours (API 31+) instead of the AppTheme palette.
 * The order matters: callers map ordinals 0..2 to the plain modes and 3..5 to the dynamic ones.
 */
enum class ThemeMode(val label: String) {
    /**
     * The mode used when nothing is stored.
     */
    DARK("Sombre"),
    LIGHT("Clair"),
    SYSTEM("Système"),
    DYNAMIC_DARK("Dynamique sombre"),
    DYNAMIC_LIGHT("Dynamique clair"),
    DYNAMIC_SYSTEM("Dynamique système"),
}
