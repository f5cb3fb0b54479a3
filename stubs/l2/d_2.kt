// Stand-in for media3's ColorParser entry that TaggedDispatcher's merged WebVTT CSS parser calls (the private parseColorInternal); it uses the real public parsers.
package l2

import androidx.media3.common.util.ColorParser

object d_2 {
    /** CSS colours give the alpha of rgba() as a float, TTML colours as 0..255. */
    fun a(colorExpression: String, alphaHasFloatFormat: Boolean): Int =
        if (alphaHasFloatFormat) ColorParser.parseCssColor(colorExpression)
        else ColorParser.parseTtmlColor(colorExpression)
}
