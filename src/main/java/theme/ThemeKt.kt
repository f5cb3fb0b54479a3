/*
 * Builds fifteen dark and fifteen light Material 3 color schemes as top-level values and wraps
 * composable content in one of them or in a system dynamic scheme. ElnoDorTheme first turns a
 * ThemeMode into two flags, dark or light and dynamic or fixed. It then picks dynamic schemes on
 * Android 12 and up, and otherwise calls darkSchemeFor or lightSchemeFor with the AppTheme
 * ordinal. The same dark flag sets the status and navigation bar icon appearance on the hosting
 * Activity window through a SideEffect. Both lookup functions use the same index, so the Nth dark
 * and Nth light scheme form the pair for one AppTheme entry.
 */
package theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Dark palette for AppTheme ordinal 0. Each Color literal is 0xAARRGGBB with alpha FF, so every
 * role is fully opaque. Roles not passed, such as the inverse and scrim colors, keep
 * darkColorScheme defaults. onPrimary, onSecondary and onTertiary all reuse the background value
 * 0xFF0A1628. secondaryContainer and outlineVariant share 0xFF2A3F54.
 */
val DarkScheme1 = darkColorScheme(
    primary = Color(0xFF00D4AA), onPrimary = Color(0xFF0A1628),
    primaryContainer = Color(0xFF243447), onPrimaryContainer = Color(0xFF4EECC4),
    secondary = Color(0xFF0EA5E9), onSecondary = Color(0xFF0A1628),
    secondaryContainer = Color(0xFF2A3F54), onSecondaryContainer = Color(0xFF38BDF8),
    tertiary = Color(0xFF4EECC4), onTertiary = Color(0xFF0A1628),
    background = Color(0xFF0A1628), onBackground = Color(0xFFE2E8F0),
    surface = Color(0xFF0D1B2A), onSurface = Color(0xFFE2E8F0),
    surfaceVariant = Color(0xFF1B2838), onSurfaceVariant = Color(0xFF94A3B8),
    error = Color(0xFFEF4444), onError = Color.White,
    errorContainer = Color(0xFF450A0A), onErrorContainer = Color(0xFFFCA5A5),
    outline = Color(0xFF64748B), outlineVariant = Color(0xFF2A3F54),
)

/**
 * Dark palette for ordinal 1. The three on-accent roles again equal the background 0xFF0D1117.
 * outlineVariant reuses surfaceVariant 0xFF21262D, so dividers drawn with it match variant
 * surfaces exactly. Its primary differs from LightScheme2, so the accent changes when the mode
 * flips.
 */
val DarkScheme2 = darkColorScheme(
    primary = Color(0xFF58A6FF), onPrimary = Color(0xFF0D1117),
    primaryContainer = Color(0xFF1F2937), onPrimaryContainer = Color(0xFF79C0FF),
    secondary = Color(0xFF3FB950), onSecondary = Color(0xFF0D1117),
    secondaryContainer = Color(0xFF1C2D22), onSecondaryContainer = Color(0xFF56D364),
    tertiary = Color(0xFFD2A8FF), onTertiary = Color(0xFF0D1117),
    background = Color(0xFF0D1117), onBackground = Color(0xFFC9D1D9),
    surface = Color(0xFF161B22), onSurface = Color(0xFFC9D1D9),
    surfaceVariant = Color(0xFF21262D), onSurfaceVariant = Color(0xFF8B949E),
    error = Color(0xFFF85149), onError = Color.White,
    errorContainer = Color(0xFF490202), onErrorContainer = Color(0xFFFFA198),
    outline = Color(0xFF30363D), outlineVariant = Color(0xFF21262D),
)

/**
 * Dark palette for ordinal 2. onPrimary is Color.White while onSecondary and onTertiary use the
 * background 0xFF12131A. outlineVariant equals primaryContainer 0xFF2A2B3D. Its error,
 * errorContainer and onErrorContainer trio is the same as DarkScheme5's. Its primary 0xFF5E6AD2 is
 * also LightScheme3's primary, so this pair keeps one accent in both modes.
 */
val DarkScheme3 = darkColorScheme(
    primary = Color(0xFF5E6AD2), onPrimary = Color.White,
    primaryContainer = Color(0xFF2A2B3D), onPrimaryContainer = Color(0xFF8B8FE8),
    secondary = Color(0xFF4EA7FC), onSecondary = Color(0xFF12131A),
    secondaryContainer = Color(0xFF1E2A3A), onSecondaryContainer = Color(0xFF7DC4FF),
    tertiary = Color(0xFFE8A861), onTertiary = Color(0xFF12131A),
    background = Color(0xFF12131A), onBackground = Color(0xFFEEEFF2),
    surface = Color(0xFF1B1C24), onSurface = Color(0xFFEEEFF2),
    surfaceVariant = Color(0xFF22232E), onSurfaceVariant = Color(0xFF8A8F98),
    error = Color(0xFFEB5757), onError = Color.White,
    errorContainer = Color(0xFF3D1515), onErrorContainer = Color(0xFFFF9B9B),
    outline = Color(0xFF3B3D4A), outlineVariant = Color(0xFF2A2B3D),
)

/**
 * Dark palette for ordinal 3. primary and secondary are both 0xFF1DB954, and their containers
 * match too, so secondary-role components draw exactly like primary ones. The background is
 * 0xFF000000, and the on-accent roles are Color.Black. tertiary equals onSurfaceVariant
 * 0xFFB3B3B3. LightScheme4 keeps the same primary.
 */
val DarkScheme4 = darkColorScheme(
    primary = Color(0xFF1DB954), onPrimary = Color.Black,
    primaryContainer = Color(0xFF1A3D27), onPrimaryContainer = Color(0xFF1ED760),
    secondary = Color(0xFF1DB954), onSecondary = Color.Black,
    secondaryContainer = Color(0xFF1A3D27), onSecondaryContainer = Color(0xFF1ED760),
    tertiary = Color(0xFFB3B3B3), onTertiary = Color.Black,
    background = Color(0xFF000000), onBackground = Color(0xFFFFFFFF),
    surface = Color(0xFF121212), onSurface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFF1A1A1A), onSurfaceVariant = Color(0xFFB3B3B3),
    error = Color(0xFFE22134), onError = Color.White,
    errorContainer = Color(0xFF3D0A0F), onErrorContainer = Color(0xFFFF6B7A),
    outline = Color(0xFF333333), outlineVariant = Color(0xFF282828),
)

/**
 * Dark palette for ordinal 4. The on-accent roles equal the background 0xFF191919. The error trio
 * (0xFFEB5757, 0xFF3D1515, 0xFFFF9B9B) repeats DarkScheme3, and the error color also equals
 * LightScheme5's error, so error fills stay the same when this pair switches mode.
 */
val DarkScheme5 = darkColorScheme(
    primary = Color(0xFF529CCA), onPrimary = Color(0xFF191919),
    primaryContainer = Color(0xFF2A3A4A), onPrimaryContainer = Color(0xFF7AB8E0),
    secondary = Color(0xFFE07A5F), onSecondary = Color(0xFF191919),
    secondaryContainer = Color(0xFF3D2A22), onSecondaryContainer = Color(0xFFF0A08A),
    tertiary = Color(0xFF81B29A), onTertiary = Color(0xFF191919),
    background = Color(0xFF191919), onBackground = Color(0xFFE0E0E0),
    surface = Color(0xFF202020), onSurface = Color(0xFFE0E0E0),
    surfaceVariant = Color(0xFF2B2B2B), onSurfaceVariant = Color(0xFF9B9B9B),
    error = Color(0xFFEB5757), onError = Color.White,
    errorContainer = Color(0xFF3D1515), onErrorContainer = Color(0xFFFF9B9B),
    outline = Color(0xFF3E3E3E), outlineVariant = Color(0xFF2F2F2F),
)

/**
 * Dark palette for ordinal 5. Unlike most dark schemes here, onSecondary and onTertiary use
 * 0xFF1E2124, which is neither the background nor the surface, and onPrimary is Color.White.
 * background 0xFF313338 and surface 0xFF2B2D31 differ, but onBackground and onSurface share
 * 0xFFDBDEE1. primary matches LightScheme6.
 */
val DarkScheme6 = darkColorScheme(
    primary = Color(0xFF5865F2), onPrimary = Color.White,
    primaryContainer = Color(0xFF3C45A5), onPrimaryContainer = Color(0xFF9BA2FF),
    secondary = Color(0xFF57F287), onSecondary = Color(0xFF1E2124),
    secondaryContainer = Color(0xFF234D35), onSecondaryContainer = Color(0xFF7DFFA8),
    tertiary = Color(0xFFFEE75C), onTertiary = Color(0xFF1E2124),
    background = Color(0xFF313338), onBackground = Color(0xFFDBDEE1),
    surface = Color(0xFF2B2D31), onSurface = Color(0xFFDBDEE1),
    surfaceVariant = Color(0xFF383A40), onSurfaceVariant = Color(0xFFB5BAC1),
    error = Color(0xFFED4245), onError = Color.White,
    errorContainer = Color(0xFF4D1516), onErrorContainer = Color(0xFFFFA0A1),
    outline = Color(0xFF4E5058), outlineVariant = Color(0xFF3F4147),
)

/**
 * Dark palette for ordinal 6. The on-accent roles use the surface value 0xFF21222C rather than the
 * background 0xFF282A36. outlineVariant equals primaryContainer 0xFF44475A.
 */
val DarkScheme7 = darkColorScheme(
    primary = Color(0xFFBD93F9), onPrimary = Color(0xFF21222C),
    primaryContainer = Color(0xFF44475A), onPrimaryContainer = Color(0xFFD6BCFA),
    secondary = Color(0xFF50FA7B), onSecondary = Color(0xFF21222C),
    secondaryContainer = Color(0xFF2D4A35), onSecondaryContainer = Color(0xFF7DFFA0),
    tertiary = Color(0xFFFF79C6), onTertiary = Color(0xFF21222C),
    background = Color(0xFF282A36), onBackground = Color(0xFFF8F8F2),
    surface = Color(0xFF21222C), onSurface = Color(0xFFF8F8F2),
    surfaceVariant = Color(0xFF343746), onSurfaceVariant = Color(0xFFBFBFBF),
    error = Color(0xFFFF5555), onError = Color.White,
    errorContainer = Color(0xFF4D1A1A), onErrorContainer = Color(0xFFFF9999),
    outline = Color(0xFF6272A4), outlineVariant = Color(0xFF44475A),
)

/**
 * Dark palette for ordinal 7. The on-accent roles use 0xFF1E2127, which matches neither background
 * 0xFF282C34 nor surface 0xFF21252B. onBackground and onSurface share 0xFFABB2BF.
 */
val DarkScheme8 = darkColorScheme(
    primary = Color(0xFF61AFEF), onPrimary = Color(0xFF1E2127),
    primaryContainer = Color(0xFF2C3E50), onPrimaryContainer = Color(0xFF8ECBF7),
    secondary = Color(0xFF98C379), onSecondary = Color(0xFF1E2127),
    secondaryContainer = Color(0xFF2D3E2A), onSecondaryContainer = Color(0xFFB5D99C),
    tertiary = Color(0xFFE5C07B), onTertiary = Color(0xFF1E2127),
    background = Color(0xFF282C34), onBackground = Color(0xFFABB2BF),
    surface = Color(0xFF21252B), onSurface = Color(0xFFABB2BF),
    surfaceVariant = Color(0xFF2C313A), onSurfaceVariant = Color(0xFF8B929E),
    error = Color(0xFFE06C75), onError = Color.White,
    errorContainer = Color(0xFF4D2226), onErrorContainer = Color(0xFFF0A0A6),
    outline = Color(0xFF3E4452), outlineVariant = Color(0xFF333842),
)

/**
 * Dark palette for ordinal 8. surface 0xFF16171F and background 0xFF1A1B26 differ, and the
 * on-accent roles take the background value. LightScheme9 uses that same background value as its
 * onBackground.
 */
val DarkScheme9 = darkColorScheme(
    primary = Color(0xFF7AA2F7), onPrimary = Color(0xFF1A1B26),
    primaryContainer = Color(0xFF2A3A5E), onPrimaryContainer = Color(0xFFA9C1FA),
    secondary = Color(0xFF9ECE6A), onSecondary = Color(0xFF1A1B26),
    secondaryContainer = Color(0xFF2D3D24), onSecondaryContainer = Color(0xFFBBE090),
    tertiary = Color(0xFFBB9AF7), onTertiary = Color(0xFF1A1B26),
    background = Color(0xFF1A1B26), onBackground = Color(0xFFC0CAF5),
    surface = Color(0xFF16171F), onSurface = Color(0xFFC0CAF5),
    surfaceVariant = Color(0xFF24283B), onSurfaceVariant = Color(0xFF9AA5CE),
    error = Color(0xFFF7768E), onError = Color.White,
    errorContainer = Color(0xFF4D2430), onErrorContainer = Color(0xFFFAA8B6),
    outline = Color(0xFF3B4261), outlineVariant = Color(0xFF292E42),
)

/**
 * Dark palette for ordinal 9. onSurface 0xFFD8DEE9 differs from onBackground 0xFFECEFF4, and
 * onSurfaceVariant repeats onSurface. outlineVariant equals surfaceVariant 0xFF434C5E. The error
 * 0xFFBF616A is the same as in LightScheme10.
 */
val DarkScheme10 = darkColorScheme(
    primary = Color(0xFF88C0D0), onPrimary = Color(0xFF2E3440),
    primaryContainer = Color(0xFF3B4C55), onPrimaryContainer = Color(0xFFA3D4E2),
    secondary = Color(0xFFA3BE8C), onSecondary = Color(0xFF2E3440),
    secondaryContainer = Color(0xFF3B4A36), onSecondaryContainer = Color(0xFFBDD4A8),
    tertiary = Color(0xFFEBCB8B), onTertiary = Color(0xFF2E3440),
    background = Color(0xFF2E3440), onBackground = Color(0xFFECEFF4),
    surface = Color(0xFF3B4252), onSurface = Color(0xFFD8DEE9),
    surfaceVariant = Color(0xFF434C5E), onSurfaceVariant = Color(0xFFD8DEE9),
    error = Color(0xFFBF616A), onError = Color.White,
    errorContainer = Color(0xFF4D2528), onErrorContainer = Color(0xFFE09BA1),
    outline = Color(0xFF4C566A), outlineVariant = Color(0xFF434C5E),
)

/**
 * Dark palette for ordinal 10. The on-accent roles equal the background 0xFF011627, which
 * LightScheme11 reuses as its onBackground and onSurface.
 */
val DarkScheme11 = darkColorScheme(
    primary = Color(0xFF7FDBCA), onPrimary = Color(0xFF011627),
    primaryContainer = Color(0xFF1B4A42), onPrimaryContainer = Color(0xFFA0EDDE),
    secondary = Color(0xFFADDB67), onSecondary = Color(0xFF011627),
    secondaryContainer = Color(0xFF2D4A1E), onSecondaryContainer = Color(0xFFC8EB8E),
    tertiary = Color(0xFFC792EA), onTertiary = Color(0xFF011627),
    background = Color(0xFF011627), onBackground = Color(0xFFD6DEEB),
    surface = Color(0xFF0B2942), onSurface = Color(0xFFD6DEEB),
    surfaceVariant = Color(0xFF112B45), onSurfaceVariant = Color(0xFF9FAFC2),
    error = Color(0xFFEF5350), onError = Color.White,
    errorContainer = Color(0xFF4D1A19), onErrorContainer = Color(0xFFF7A5A3),
    outline = Color(0xFF1D3B58), outlineVariant = Color(0xFF15304D),
)

/**
 * Dark palette for ordinal 11. tertiary and error are both 0xFFCF6679, so tertiary-colored and
 * error-colored elements share one fill. onTertiary is 0xFF121212 while onError is Color.White, so
 * text on that shared fill depends on which role the component uses.
 */
val DarkScheme12 = darkColorScheme(
    primary = Color(0xFFBB86FC), onPrimary = Color(0xFF121212),
    primaryContainer = Color(0xFF3D2E5C), onPrimaryContainer = Color(0xFFD4AAFD),
    secondary = Color(0xFF03DAC6), onSecondary = Color(0xFF121212),
    secondaryContainer = Color(0xFF0A3D38), onSecondaryContainer = Color(0xFF4EEADB),
    tertiary = Color(0xFFCF6679), onTertiary = Color(0xFF121212),
    background = Color(0xFF121212), onBackground = Color(0xFFE1E1E1),
    surface = Color(0xFF1E1E1E), onSurface = Color(0xFFE1E1E1),
    surfaceVariant = Color(0xFF2C2C2C), onSurfaceVariant = Color(0xFFAAAAAA),
    error = Color(0xFFCF6679), onError = Color.White,
    errorContainer = Color(0xFF4D1F27), onErrorContainer = Color(0xFFEFA8B4),
    outline = Color(0xFF3D3D3D), outlineVariant = Color(0xFF333333),
)

/**
 * Dark palette for ordinal 12. The on-accent roles equal the background 0xFF0A0A14, which
 * LightScheme13 reuses for its onBackground and onSurface.
 */
val DarkScheme13 = darkColorScheme(
    primary = Color(0xFF00FFFF), onPrimary = Color(0xFF0A0A14),
    primaryContainer = Color(0xFF0D3D3D), onPrimaryContainer = Color(0xFF66FFFF),
    secondary = Color(0xFFFF00FF), onSecondary = Color(0xFF0A0A14),
    secondaryContainer = Color(0xFF3D0D3D), onSecondaryContainer = Color(0xFFFF66FF),
    tertiary = Color(0xFFFFFF00), onTertiary = Color(0xFF0A0A14),
    background = Color(0xFF0A0A14), onBackground = Color(0xFFE0E0F0),
    surface = Color(0xFF12121E), onSurface = Color(0xFFE0E0F0),
    surfaceVariant = Color(0xFF1A1A2E), onSurfaceVariant = Color(0xFFA0A0C0),
    error = Color(0xFFFF3366), onError = Color.White,
    errorContainer = Color(0xFF4D0F20), onErrorContainer = Color(0xFFFF8FAB),
    outline = Color(0xFF2A2A44), outlineVariant = Color(0xFF1F1F36),
)

/**
 * Dark palette for ordinal 13. The on-accent roles equal the background 0xFF0B1929. The error trio
 * 0xFFE57373, 0xFF4D2222, 0xFFF0A8A8 is repeated in DarkScheme15.
 */
val DarkScheme14 = darkColorScheme(
    primary = Color(0xFFD4AF37), onPrimary = Color(0xFF0B1929),
    primaryContainer = Color(0xFF3D3218), onPrimaryContainer = Color(0xFFE8CC6E),
    secondary = Color(0xFFC0C0C0), onSecondary = Color(0xFF0B1929),
    secondaryContainer = Color(0xFF2A2D33), onSecondaryContainer = Color(0xFFD9D9D9),
    tertiary = Color(0xFF87CEEB), onTertiary = Color(0xFF0B1929),
    background = Color(0xFF0B1929), onBackground = Color(0xFFE0E4EA),
    surface = Color(0xFF0F2035), onSurface = Color(0xFFE0E4EA),
    surfaceVariant = Color(0xFF162A42), onSurfaceVariant = Color(0xFFA0AABB),
    error = Color(0xFFE57373), onError = Color.White,
    errorContainer = Color(0xFF4D2222), onErrorContainer = Color(0xFFF0A8A8),
    outline = Color(0xFF1E3550), outlineVariant = Color(0xFF1A2E46),
)

/**
 * Dark palette for ordinal 14, the highest ordinal darkSchemeFor accepts. The on-accent roles
 * equal the background 0xFF1A1510, which LightScheme15 uses as its onBackground.
 */
val DarkScheme15 = darkColorScheme(
    primary = Color(0xFF81C784), onPrimary = Color(0xFF1A1510),
    primaryContainer = Color(0xFF2E4A2F), onPrimaryContainer = Color(0xFFA8D8AA),
    secondary = Color(0xFFD4A574), onSecondary = Color(0xFF1A1510),
    secondaryContainer = Color(0xFF4A3526), onSecondaryContainer = Color(0xFFE8C49E),
    tertiary = Color(0xFFA5D6A7), onTertiary = Color(0xFF1A1510),
    background = Color(0xFF1A1510), onBackground = Color(0xFFE0D8CF),
    surface = Color(0xFF231E18), onSurface = Color(0xFFE0D8CF),
    surfaceVariant = Color(0xFF2E2720), onSurfaceVariant = Color(0xFFADA49A),
    error = Color(0xFFE57373), onError = Color.White,
    errorContainer = Color(0xFF4D2222), onErrorContainer = Color(0xFFF0A8A8),
    outline = Color(0xFF3D342B), outlineVariant = Color(0xFF332C24),
)

/**
 * Light palette for ordinal 0, paired with DarkScheme1. onPrimary, onSecondary, onTertiary and
 * onError are all Color.White. The error trio 0xFFBA1A1A, 0xFFFFDAD6, 0xFF410002 is used only
 * here. primaryContainer and onPrimaryContainer reappear as LightScheme12's secondary container
 * pair.
 */
val LightScheme1 = lightColorScheme(
    primary = Color(0xFF006B5A), onPrimary = Color.White,
    primaryContainer = Color(0xFFB2F5E6), onPrimaryContainer = Color(0xFF00201A),
    secondary = Color(0xFF0077B6), onSecondary = Color.White,
    secondaryContainer = Color(0xFFD0E8FF), onSecondaryContainer = Color(0xFF001E36),
    tertiary = Color(0xFF00897B), onTertiary = Color.White,
    background = Color(0xFFF8FAFA), onBackground = Color(0xFF1A1C1E),
    surface = Color(0xFFFFFFFF), onSurface = Color(0xFF1A1C1E),
    surfaceVariant = Color(0xFFE7F0EE), onSurfaceVariant = Color(0xFF404944),
    error = Color(0xFFBA1A1A), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF410002),
    outline = Color(0xFF707974), outlineVariant = Color(0xFFC0C9C4),
)

/**
 * Light palette for ordinal 1. background is 0xFFFFFFFF while surface is 0xFFF6F8FA, so cards on
 * the background stand apart. Its errorContainer pair 0xFFFFEBE9 and 0xFF82071E is used only here.
 */
val LightScheme2 = lightColorScheme(
    primary = Color(0xFF0969DA), onPrimary = Color.White,
    primaryContainer = Color(0xFFDDF4FF), onPrimaryContainer = Color(0xFF0A3069),
    secondary = Color(0xFF1A7F37), onSecondary = Color.White,
    secondaryContainer = Color(0xFFDAFBE1), onSecondaryContainer = Color(0xFF0E4F1F),
    tertiary = Color(0xFF8250DF), onTertiary = Color.White,
    background = Color(0xFFFFFFFF), onBackground = Color(0xFF1F2328),
    surface = Color(0xFFF6F8FA), onSurface = Color(0xFF1F2328),
    surfaceVariant = Color(0xFFEAEEF2), onSurfaceVariant = Color(0xFF656D76),
    error = Color(0xFFCF222E), onError = Color.White,
    errorContainer = Color(0xFFFFEBE9), onErrorContainer = Color(0xFF82071E),
    outline = Color(0xFFD0D7DE), outlineVariant = Color(0xFFE1E4E8),
)

/**
 * Light palette for ordinal 2. It keeps DarkScheme3's primary 0xFF5E6AD2. From this scheme on,
 * every light scheme except LightScheme12 uses errorContainer 0xFFFFDAD6 with onErrorContainer
 * 0xFF690005.
 */
val LightScheme3 = lightColorScheme(
    primary = Color(0xFF5E6AD2), onPrimary = Color.White,
    primaryContainer = Color(0xFFE0E1FF), onPrimaryContainer = Color(0xFF1B1F5E),
    secondary = Color(0xFF2B6CB0), onSecondary = Color.White,
    secondaryContainer = Color(0xFFD0E4FF), onSecondaryContainer = Color(0xFF0A2E52),
    tertiary = Color(0xFFBF7B3F), onTertiary = Color.White,
    background = Color(0xFFFCFCFD), onBackground = Color(0xFF1B1C24),
    surface = Color(0xFFF5F5F7), onSurface = Color(0xFF1B1C24),
    surfaceVariant = Color(0xFFECECF0), onSurfaceVariant = Color(0xFF5A5B66),
    error = Color(0xFFD32F2F), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFCCCDD4), outlineVariant = Color(0xFFDDDDE2),
)

/**
 * Light palette for ordinal 3. Like DarkScheme4, primary and secondary are both 0xFF1DB954 with
 * identical containers. tertiary equals onSurfaceVariant 0xFF535353. The error 0xFFE22134 matches
 * DarkScheme4, so error fills do not change between modes.
 */
val LightScheme4 = lightColorScheme(
    primary = Color(0xFF1DB954), onPrimary = Color.White,
    primaryContainer = Color(0xFFD4F5E0), onPrimaryContainer = Color(0xFF0B3D1E),
    secondary = Color(0xFF1DB954), onSecondary = Color.White,
    secondaryContainer = Color(0xFFD4F5E0), onSecondaryContainer = Color(0xFF0B3D1E),
    tertiary = Color(0xFF535353), onTertiary = Color.White,
    background = Color(0xFFF8F8F8), onBackground = Color(0xFF191414),
    surface = Color(0xFFFFFFFF), onSurface = Color(0xFF191414),
    surfaceVariant = Color(0xFFF0F0F0), onSurfaceVariant = Color(0xFF535353),
    error = Color(0xFFE22134), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFB3B3B3), outlineVariant = Color(0xFFD9D9D9),
)

/**
 * Light palette for ordinal 4. background 0xFFFFFFFF and surface 0xFFF7F6F3 differ. The error
 * 0xFFEB5757 equals DarkScheme5's error.
 */
val LightScheme5 = lightColorScheme(
    primary = Color(0xFF2F7ABA), onPrimary = Color.White,
    primaryContainer = Color(0xFFD6EAFF), onPrimaryContainer = Color(0xFF0A2E52),
    secondary = Color(0xFFCB5A3C), onSecondary = Color.White,
    secondaryContainer = Color(0xFFFFDDD3), onSecondaryContainer = Color(0xFF4D1A0D),
    tertiary = Color(0xFF4D8B6F), onTertiary = Color.White,
    background = Color(0xFFFFFFFF), onBackground = Color(0xFF37352F),
    surface = Color(0xFFF7F6F3), onSurface = Color(0xFF37352F),
    surfaceVariant = Color(0xFFEFEEEB), onSurfaceVariant = Color(0xFF787774),
    error = Color(0xFFEB5757), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFD3D1CB), outlineVariant = Color(0xFFE3E2DE),
)

/**
 * Light palette for ordinal 5, keeping DarkScheme6's primary 0xFF5865F2 and error 0xFFED4245. Its
 * secondaryContainer pair 0xFFD4F5E0 and 0xFF0B3D1E is the same as in LightScheme4 and
 * LightScheme7.
 */
val LightScheme6 = lightColorScheme(
    primary = Color(0xFF5865F2), onPrimary = Color.White,
    primaryContainer = Color(0xFFE0E3FF), onPrimaryContainer = Color(0xFF1E2175),
    secondary = Color(0xFF248046), onSecondary = Color.White,
    secondaryContainer = Color(0xFFD4F5E0), onSecondaryContainer = Color(0xFF0B3D1E),
    tertiary = Color(0xFFC4960C), onTertiary = Color.White,
    background = Color(0xFFFFFFFF), onBackground = Color(0xFF313338),
    surface = Color(0xFFF2F3F5), onSurface = Color(0xFF313338),
    surfaceVariant = Color(0xFFEBEDEF), onSurfaceVariant = Color(0xFF5C5E66),
    error = Color(0xFFED4245), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFD1D3D8), outlineVariant = Color(0xFFE1E3E8),
)

/**
 * Light palette for ordinal 6. Its primary 0xFF7C3AED reappears as LightScheme9's tertiary.
 */
val LightScheme7 = lightColorScheme(
    primary = Color(0xFF7C3AED), onPrimary = Color.White,
    primaryContainer = Color(0xFFEDE0FF), onPrimaryContainer = Color(0xFF2D0A6E),
    secondary = Color(0xFF16A34A), onSecondary = Color.White,
    secondaryContainer = Color(0xFFD4F5E0), onSecondaryContainer = Color(0xFF0B3D1E),
    tertiary = Color(0xFFDB2777), onTertiary = Color.White,
    background = Color(0xFFFCFAFF), onBackground = Color(0xFF1E1E2E),
    surface = Color(0xFFF5F3FA), onSurface = Color(0xFF1E1E2E),
    surfaceVariant = Color(0xFFEDE9F5), onSurfaceVariant = Color(0xFF5C5670),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFCBC4D8), outlineVariant = Color(0xFFDDD8E8),
)

/**
 * Light palette for ordinal 7. secondary 0xFF4D7C0F and its container pair 0xFFE2F5C5 and
 * 0xFF1A3305 are also used by LightScheme11. LightScheme9 uses the same container pair.
 */
val LightScheme8 = lightColorScheme(
    primary = Color(0xFF2563EB), onPrimary = Color.White,
    primaryContainer = Color(0xFFDBEAFE), onPrimaryContainer = Color(0xFF0A2E6E),
    secondary = Color(0xFF4D7C0F), onSecondary = Color.White,
    secondaryContainer = Color(0xFFE2F5C5), onSecondaryContainer = Color(0xFF1A3305),
    tertiary = Color(0xFFCA8A04), onTertiary = Color.White,
    background = Color(0xFFFAFAFB), onBackground = Color(0xFF282C34),
    surface = Color(0xFFF3F4F6), onSurface = Color(0xFF282C34),
    surfaceVariant = Color(0xFFECEDF0), onSurfaceVariant = Color(0xFF5A5D66),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFCCCED4), outlineVariant = Color(0xFFDDDEE2),
)

/**
 * Light palette for ordinal 8. onBackground and onSurface 0xFF1A1B26 equal DarkScheme9's
 * background.
 */
val LightScheme9 = lightColorScheme(
    primary = Color(0xFF3B5FD9), onPrimary = Color.White,
    primaryContainer = Color(0xFFDDE3FF), onPrimaryContainer = Color(0xFF0F1E5E),
    secondary = Color(0xFF5A8A1E), onSecondary = Color.White,
    secondaryContainer = Color(0xFFE2F5C5), onSecondaryContainer = Color(0xFF1A3305),
    tertiary = Color(0xFF7C3AED), onTertiary = Color.White,
    background = Color(0xFFF8F9FC), onBackground = Color(0xFF1A1B26),
    surface = Color(0xFFF0F2F8), onSurface = Color(0xFF1A1B26),
    surfaceVariant = Color(0xFFE8EAF2), onSurfaceVariant = Color(0xFF545770),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFC4C7D8), outlineVariant = Color(0xFFD8DAE8),
)

/**
 * Light palette for ordinal 9. The error 0xFFBF616A is the same as DarkScheme10's. onBackground
 * and onSurface 0xFF2E3440 equal that dark scheme's background.
 */
val LightScheme10 = lightColorScheme(
    primary = Color(0xFF5E81AC), onPrimary = Color.White,
    primaryContainer = Color(0xFFD8E6F3), onPrimaryContainer = Color(0xFF1E3450),
    secondary = Color(0xFF6B8F71), onSecondary = Color.White,
    secondaryContainer = Color(0xFFDAEEDC), onSecondaryContainer = Color(0xFF233828),
    tertiary = Color(0xFFBF8B2E), onTertiary = Color.White,
    background = Color(0xFFF5F7FA), onBackground = Color(0xFF2E3440),
    surface = Color(0xFFECEFF4), onSurface = Color(0xFF2E3440),
    surfaceVariant = Color(0xFFE5E9F0), onSurfaceVariant = Color(0xFF4C566A),
    error = Color(0xFFBF616A), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFBCC3CE), outlineVariant = Color(0xFFD8DEE9),
)

/**
 * Light palette for ordinal 10. onBackground and onSurface 0xFF011627 equal DarkScheme11's
 * background.
 */
val LightScheme11 = lightColorScheme(
    primary = Color(0xFF0C7B93), onPrimary = Color.White,
    primaryContainer = Color(0xFFCCEFF5), onPrimaryContainer = Color(0xFF003540),
    secondary = Color(0xFF4D7C0F), onSecondary = Color.White,
    secondaryContainer = Color(0xFFE2F5C5), onSecondaryContainer = Color(0xFF1A3305),
    tertiary = Color(0xFF9333EA), onTertiary = Color.White,
    background = Color(0xFFFBFCFD), onBackground = Color(0xFF011627),
    surface = Color(0xFFF0F4F8), onSurface = Color(0xFF011627),
    surfaceVariant = Color(0xFFE5ECF2), onSurfaceVariant = Color(0xFF4A5568),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFBCC8D6), outlineVariant = Color(0xFFD4DEE8),
)

/**
 * Light palette for ordinal 11. It is the one light scheme with its own error trio, 0xFFB3261E,
 * 0xFFF9DEDC and 0xFF410E0B. Its tertiary 0xFFC2185B reappears as LightScheme13's secondary.
 */
val LightScheme12 = lightColorScheme(
    primary = Color(0xFF6750A4), onPrimary = Color.White,
    primaryContainer = Color(0xFFEADDFF), onPrimaryContainer = Color(0xFF21005D),
    secondary = Color(0xFF00897B), onSecondary = Color.White,
    secondaryContainer = Color(0xFFB2F5E6), onSecondaryContainer = Color(0xFF00201A),
    tertiary = Color(0xFFC2185B), onTertiary = Color.White,
    background = Color(0xFFFFFBFE), onBackground = Color(0xFF1C1B1F),
    surface = Color(0xFFF4F0F5), onSurface = Color(0xFF1C1B1F),
    surfaceVariant = Color(0xFFE7E0EC), onSurfaceVariant = Color(0xFF49454F),
    error = Color(0xFFB3261E), onError = Color.White,
    errorContainer = Color(0xFFF9DEDC), onErrorContainer = Color(0xFF410E0B),
    outline = Color(0xFF79747E), outlineVariant = Color(0xFFCAC4D0),
)

/**
 * Light palette for ordinal 12. onBackground and onSurface 0xFF0A0A14 equal DarkScheme13's
 * background.
 */
val LightScheme13 = lightColorScheme(
    primary = Color(0xFF0097A7), onPrimary = Color.White,
    primaryContainer = Color(0xFFCCF2F6), onPrimaryContainer = Color(0xFF003840),
    secondary = Color(0xFFC2185B), onSecondary = Color.White,
    secondaryContainer = Color(0xFFFFD9E3), onSecondaryContainer = Color(0xFF4D0620),
    tertiary = Color(0xFFC6A700), onTertiary = Color.White,
    background = Color(0xFFF8F8FC), onBackground = Color(0xFF0A0A14),
    surface = Color(0xFFF0F0F8), onSurface = Color(0xFF0A0A14),
    surfaceVariant = Color(0xFFE8E8F2), onSurfaceVariant = Color(0xFF4A4A60),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFB8B8CC), outlineVariant = Color(0xFFD4D4E2),
)

/**
 * Light palette for ordinal 13. onBackground and onSurface 0xFF0B1929 equal DarkScheme14's
 * background.
 */
val LightScheme14 = lightColorScheme(
    primary = Color(0xFFB8860B), onPrimary = Color.White,
    primaryContainer = Color(0xFFFFF0C8), onPrimaryContainer = Color(0xFF3D2E00),
    secondary = Color(0xFF6B7280), onSecondary = Color.White,
    secondaryContainer = Color(0xFFE5E7EB), onSecondaryContainer = Color(0xFF1F2937),
    tertiary = Color(0xFF3B82F6), onTertiary = Color.White,
    background = Color(0xFFFAFBFD), onBackground = Color(0xFF0B1929),
    surface = Color(0xFFF0F3F8), onSurface = Color(0xFF0B1929),
    surfaceVariant = Color(0xFFE8ECF2), onSurfaceVariant = Color(0xFF4A5568),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFBCC5D2), outlineVariant = Color(0xFFD4DAE4),
)

/**
 * Light palette for ordinal 14, the highest ordinal lightSchemeFor accepts. onBackground
 * 0xFF1A1510 equals DarkScheme15's background.
 */
val LightScheme15 = lightColorScheme(
    primary = Color(0xFF2E7D32), onPrimary = Color.White,
    primaryContainer = Color(0xFFD4EDDA), onPrimaryContainer = Color(0xFF0B3D0E),
    secondary = Color(0xFF8D6E4C), onSecondary = Color.White,
    secondaryContainer = Color(0xFFF5E6D3), onSecondaryContainer = Color(0xFF3D2B18),
    tertiary = Color(0xFF558B2F), onTertiary = Color.White,
    background = Color(0xFFFAF8F5), onBackground = Color(0xFF1A1510),
    surface = Color(0xFFF5F2ED), onSurface = Color(0xFF1A1510),
    surfaceVariant = Color(0xFFEDE8E0), onSurfaceVariant = Color(0xFF5A5248),
    error = Color(0xFFDC2626), onError = Color.White,
    errorContainer = Color(0xFFFFDAD6), onErrorContainer = Color(0xFF690005),
    outline = Color(0xFFC4BAA8), outlineVariant = Color(0xFFD8D0C2),
)

/**
 * Chooses and provides the color scheme for content. The choice depends only on appTheme,
 * themeMode, the system dark setting and the SDK level. All three are read again on recomposition,
 * so changing any of them swaps the scheme and the bar icon appearance.
 */
@Composable
fun ElnoDorTheme(
    appTheme: AppTheme,
    themeMode: ThemeMode,
    content: @Composable () -> Unit
) {
    // Each pair of modes shares one dark rule. The SYSTEM modes read isSystemInDarkTheme during
    // composition, so a system change recomposes this theme.
    val darkTheme = when (themeMode) {
        ThemeMode.DARK, ThemeMode.DYNAMIC_DARK -> true
        ThemeMode.LIGHT, ThemeMode.DYNAMIC_LIGHT -> false
        ThemeMode.SYSTEM, ThemeMode.DYNAMIC_SYSTEM -> isSystemInDarkTheme()
    }
    // Dynamic color needs Android 12 (API S). On an older device, DYNAMIC_LIGHT gives useDynamic
    // false and darkTheme false, so the app's own light palette is used. A dynamic mode therefore
    // falls back to the fixed scheme of the same lightness.
    val useDynamic = themeMode in listOf(
        ThemeMode.DYNAMIC_DARK, ThemeMode.DYNAMIC_LIGHT, ThemeMode.DYNAMIC_SYSTEM
    ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    // useDynamic is checked before darkTheme, so in dynamic mode appTheme is ignored and only the
    // dark flag picks between the two system schemes.
    val colorScheme = when {
        useDynamic -> {
            // The dynamic scheme functions build colors from the device's system palette, so they
            // need a Context. It is read here only in the dynamic branch.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // Example: themeMode SYSTEM with the system in dark mode and an appTheme whose ordinal is
        // 2 gives darkTheme true, useDynamic false, and DarkScheme3.
        darkTheme -> darkSchemeFor(appTheme)
        else -> lightSchemeFor(appTheme)
    }

    val view = LocalView.current
    // Edit mode is reported by tooling previews. In that mode the window block is skipped, so the
    // Activity cast below only runs in a real app.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition. The bar icons therefore track
        // darkTheme whenever it changes, not just at first launch.
        SideEffect {
            // The cast needs the view's context to be the Activity itself; any other Context type
            // throws ClassCastException here.
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).apply {
                // A true value asks for dark icons on light bars. It is set to !darkTheme so the
                // icons contrast with the chosen scheme, for example false in dark mode, which
                // gives light icons.
                isAppearanceLightStatusBars = !darkTheme
                isAppearanceLightNavigationBars = !darkTheme
            }
        }
    }

    // The selected scheme and AppTypography reach every descendant through MaterialTheme. The
    // content lambda runs inside it, so it reads these colors.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        content = content
    )
}

// Schemes are picked by the position of the theme in AppTheme.
fun darkSchemeFor(appTheme: AppTheme): ColorScheme = when (appTheme.ordinal) {
    // Ordinal n maps to DarkScheme(n+1); for example, ordinal 9 gives DarkScheme10. Reordering or
    // inserting entries in AppTheme changes which palette each entry gets. Ordinal 15 or above
    // hits the else branch and throws NoWhenBranchMatchedException during composition.
    0 -> DarkScheme1
    1 -> DarkScheme2
    2 -> DarkScheme3
    3 -> DarkScheme4
    4 -> DarkScheme5
    5 -> DarkScheme6
    6 -> DarkScheme7
    7 -> DarkScheme8
    8 -> DarkScheme9
    9 -> DarkScheme10
    10 -> DarkScheme11
    11 -> DarkScheme12
    12 -> DarkScheme13
    13 -> DarkScheme14
    // Ordinal 14 is the last mapped index. A new dark scheme needs a branch here and a matching
    // one in lightSchemeFor.
    14 -> DarkScheme15
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Mirrors darkSchemeFor index for index, so one AppTheme ordinal always selects the numbered pair
 * DarkSchemeN and LightSchemeN. Example: ordinal 4 gives LightScheme5 here and DarkScheme5 there.
 * The same bound applies: ordinal 15 or more throws NoWhenBranchMatchedException.
 */
fun lightSchemeFor(appTheme: AppTheme): ColorScheme = when (appTheme.ordinal) {
    0 -> LightScheme1
    1 -> LightScheme2
    2 -> LightScheme3
    3 -> LightScheme4
    4 -> LightScheme5
    5 -> LightScheme6
    6 -> LightScheme7
    7 -> LightScheme8
    8 -> LightScheme9
    9 -> LightScheme10
    10 -> LightScheme11
    11 -> LightScheme12
    12 -> LightScheme13
    13 -> LightScheme14
    // Ordinal 14 is the last mapped index, matching DarkScheme15 in the dark table.
    14 -> LightScheme15
    else -> throw NoWhenBranchMatchedException()
}
