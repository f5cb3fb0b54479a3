// Stand-in for media3's WebvttCueParser as TaggedDispatcher's merged WebVTT parser uses it: the cue timing pattern (a) and parseCue (d).
package m4

import android.util.Log
import androidx.media3.common.text.Cue
import java.util.regex.Matcher
import java.util.regex.Pattern
import l2.r_2

object h_2 {
    /** Timing line: group 1 the start, group 2 the end, group 3 the cue settings. */
    @JvmField
    val a: Pattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$")

    /**
     * Builds a cue from the matched timing line and the text lines that follow it up to the next
     * empty line. Styles are not applied: the cue keeps its plain text. A malformed timestamp
     * gives null.
     */
    fun d(id: String?, matcher: Matcher, input: r_2, styles: List<b_2>): c_2? {
        val startTimeUs: Long
        val endTimeUs: Long
        try {
            startTimeUs = parseTimestampUs(matcher.group(1)!!)
            endTimeUs = parseTimestampUs(matcher.group(2)!!)
        } catch (e: NumberFormatException) {
            Log.w("WebvttCueParser", "Skipping cue with bad header: " + matcher.group())
            return null
        }
        val text = StringBuilder()
        var line = input.h(Charsets.UTF_8)
        while (!line.isNullOrEmpty()) {
            if (text.isNotEmpty()) text.append('\n')
            text.append(line.trim())
            line = input.h(Charsets.UTF_8)
        }
        // The cue settings in group 3 are dropped, and tags and entities stay in the text as
        // written, whereas media3's parseCue applies the settings and turns tags into styled
        // spans.
        return c_2(id, Cue.Builder().setText(text.toString()).build(), startTimeUs, endTimeUs)
    }

    /** Parses [hh:]mm:ss.ttt into microseconds. */
    private fun parseTimestampUs(timestamp: String): Long {
        val parts = timestamp.split('.', limit = 2)
        var seconds = 0L
        for (unit in parts[0].split(':')) {
            seconds = seconds * 60 + unit.toLong()
        }
        var micros = seconds * 1_000_000
        if (parts.size == 2) {
            micros += parts[1].toLong() * 1000
        }
        return micros
    }
}
