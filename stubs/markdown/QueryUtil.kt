// Stand-in for the Markdown renderer app.ui.premium.MarkdownPreview calls (parse, then MarkdownText with a modifier, a color, a max line count, a text style and flags); no such library is on the class path, so the parsed document is the source text and it is shown as plain text.
package markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object QueryUtil {
    /** The document of [markdown]: here its source text. */
    fun parse(markdown: String): String = markdown

    /** Shows [document]; a color of 0 and a maxLines of 0 mean the style's color and no limit. */
    @Composable
    fun MarkdownText(document: String, modifier: Modifier, color: Long, maxLines: Int, style: TextStyle, flags: Int) {
        Text(
            text = document,
            modifier = modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            style = style
        )
    }
}
