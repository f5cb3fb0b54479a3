// Stand-in for media3's WebvttCueInfo: one parsed cue with its start and end times, as TaggedDispatcher's merged WebVTT parser collects them.
package m4

import androidx.media3.common.text.Cue

class c_2(
    @JvmField val id: String?,
    @JvmField val cue: Cue,
    @JvmField val startTimeUs: Long,
    @JvmField val endTimeUs: Long
)
