// Stand-in for media3's LegacySubtitleUtil.toCuesWithTiming as TaggedDispatcher's merged WebVTT parser calls it with the cue holder (under the name a0).
package xd

import ai.config.TaggedHolder
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import m4.c_2

object l {
    /**
     * Hands each cue of the holder (a list of cue infos) to output as its own CuesWithTiming:
     * first the cues ending after options.startTimeUs, then, when options.outputAllCues is set,
     * the earlier ones.
     */
    fun a0(subtitle: TaggedHolder, options: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        val cues = (subtitle.first as List<*>).map { it as c_2 }
        val startTimeUs = options.startTimeUs
        val (after, before) = cues.partition { startTimeUs == C.TIME_UNSET || it.endTimeUs > startTimeUs }
        for (info in after) emit(info, output)
        if (options.outputAllCues) {
            for (info in before) emit(info, output)
        }
    }

    private fun emit(info: c_2, output: Consumer<CuesWithTiming>) {
        // Each cue goes out alone with its full span, while media3 splits the timeline at event
        // times and groups overlapping cues.
        output.accept(CuesWithTiming(listOf(info.cue), info.startTimeUs, info.endTimeUs - info.startTimeUs))
    }
}
