/*
 * Reads the saved typography once, when the object is built, into a state flow. A key that is
 * missing or holds an unknown enum name falls back to the ReaderSettings default, and later writes
 * to the preferences are not read back here.
 */
package reader.article

import android.content.Context
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The reader's typography, kept in private shared preferences; the reader screen writes the
 * preference and then publishes the new settings.
 */
class ReaderPreferences(context: Context) {
    val prefs = context.getSharedPreferences("reader_prefs", Context.MODE_PRIVATE)

    /**
     * The font size is stored as a float of sp, and the stored line_spacing value feeds
     * lineHeight.
     */
    val _typography = MutableStateFlow(
        ReaderSettings().let { default ->
            ReaderSettings(
                fontFamily = enumValueOrNull<ReaderFont>(prefs.getString("font_family", null)) ?: default.fontFamily,
                fontSize = prefs.getFloat("font_size", default.fontSize.value).sp,
                lineHeight = prefs.getFloat("line_spacing", default.lineHeight),
                theme = enumValueOrNull<ReaderTheme>(prefs.getString("theme", null)) ?: default.theme
            )
        }
    )
    val typography = _typography.asStateFlow()

    /**
     * Matches by exact enum name, so a null or unknown name gives null rather than the exception
     * valueOf would throw.
     */
    private inline fun <reified T : Enum<T>> enumValueOrNull(name: String?): T? =
        enumValues<T>().firstOrNull { it.name == name }
}
