// Stand-in for media3's TimestampAdjuster as TaggedDispatcher's merged PS seeker calls it (adjustTsTimestamp under the name b); it wraps the real adjuster.
package l2

import androidx.media3.common.util.TimestampAdjuster

class w(@JvmField val adjuster: TimestampAdjuster) {
    /** Converts a 90 kHz MPEG timestamp to microseconds, adjusted by the real adjuster. */
    fun b(pts90kHz: Long): Long = adjuster.adjustTsTimestamp(pts90kHz)
}
