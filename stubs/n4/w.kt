// Stand-in for media3's package-private PsDurationReader.readScrValueFromPack as TaggedDispatcher's merged PS seeker calls it right after a pack start code.
package n4

import androidx.media3.common.C
import l2.r_2

object w {
    /**
     * Reads the 33-bit system clock reference base (90 kHz units) from the MPEG-2 pack header at
     * the buffer's position without moving it. The header bytes are: '01', SCR[32..30], marker,
     * SCR[29..28] / SCR[27..20] / SCR[19..15], marker, SCR[14..13] / SCR[12..5] / SCR[4..0],
     * marker, the 9-bit extension, marker, then the 22-bit mux rate and two markers. A short
     * buffer or a wrong marker bit gives C.TIME_UNSET.
     */
    fun c(buffer: r_2): Long {
        if (buffer.a() < 9) return C.TIME_UNSET
        val start = buffer.b
        val h = LongArray(9) { buffer.a[start + it].toLong() and 0xFF }
        val markersValid = (h[0] and 0xC4) == 0x44L &&
            (h[2] and 0x04) == 0x04L &&
            (h[4] and 0x04) == 0x04L &&
            (h[5] and 0x01) == 0x01L &&
            (h[8] and 0x03) == 0x03L
        if (!markersValid) return C.TIME_UNSET
        return (((h[0] shr 3) and 0x07) shl 30) or
            ((h[0] and 0x03) shl 28) or
            (h[1] shl 20) or
            (((h[2] shr 3) and 0x1F) shl 15) or
            ((h[2] and 0x03) shl 13) or
            (h[3] shl 5) or
            ((h[4] shr 3) and 0x1F)
    }
}
