// Stand-in for media3's package-private HlsSampleStreamWrapper: the prepared check and track groups DelegatingHolder reads (HLS is not on the class path).
package app.hls

import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.source.TrackGroupArray

abstract class HlsSampleStream : SequenceableLoader {
    @JvmField
    var prepared: Boolean = false

    @JvmField
    var trackGroups: TrackGroupArray = TrackGroupArray.EMPTY

    fun assertPrepared() {
        check(prepared) { "Sample stream is not prepared" }
    }
}
