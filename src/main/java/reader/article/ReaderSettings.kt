package reader.article

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class ReaderFont { SERIF, SANS_SERIF, MONOSPACE }

enum class ReaderTheme { LIGHT, DARK, SEPIA, SYSTEM }

/**
 * How the reader lays out text; lineHeight is a multiple of the font size.
 */
data class ReaderSettings(
    val fontFamily: ReaderFont = ReaderFont.SERIF,
    val fontSize: TextUnit = 18.sp,
    val lineHeight: Float = 1.6f,
    val theme: ReaderTheme = ReaderTheme.SYSTEM
)
