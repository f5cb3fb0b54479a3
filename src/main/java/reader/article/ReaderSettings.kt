/*
 * Holds the article reader's display choices as enums plus one immutable data class; with the
 * defaults, 18 sp serif text at 1.6 gives 28.8 sp lines in the system theme.
 */
package reader.article

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class ReaderFont(val label: String) { SERIF("Serif"), SANS_SERIF("Sans serif"), MONOSPACE("Monospace") }

enum class ReaderTheme(val label: String) { LIGHT("Clair"), DARK("Sombre"), SEPIA("Sépia"), SYSTEM("Système") }

/**
 * How the reader lays out text; lineHeight is a multiple of the font size.
 */
data class ReaderSettings(
    val fontFamily: ReaderFont = ReaderFont.SERIF,
    val fontSize: TextUnit = 18.sp,
    val lineHeight: Float = 1.6f,
    val theme: ReaderTheme = ReaderTheme.SYSTEM
)
