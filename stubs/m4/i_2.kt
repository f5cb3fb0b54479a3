// Stand-in for media3's WebvttParserUtil.validateWebvttHeaderLine as TaggedDispatcher's merged WebVTT parser calls it (under the name d).
package m4

import androidx.media3.common.ParserException
import java.util.regex.Pattern
import l2.r_2

object i_2 {
    private val HEADER: Pattern = Pattern.compile("^\uFEFF?WEBVTT([ \t].*)?$")

    /** Reads the first line and throws ParserException unless it is a WEBVTT header. */
    fun d(input: r_2?) {
        val start = input!!.b
        val line = input.h(Charsets.UTF_8)
        if (line == null || !HEADER.matcher(line).matches()) {
            input.F(start)
            throw ParserException.createForMalformedContainer("Expected WEBVTT. Got $line", null)
        }
    }
}
