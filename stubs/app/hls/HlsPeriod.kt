// Stand-in for media3 HlsMediaPeriod's private preparation state that DelegatingHolder's merged sample-stream callback updates (HLS is not on the class path).
package app.hls

import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.TrackGroupArray

abstract class HlsPeriod(@JvmField val periodCallback: MediaPeriod.Callback) : MediaPeriod {
    @JvmField
    var pendingPrepareCount: Int = 0

    @JvmField
    var sampleStreams: Array<HlsSampleStream> = emptyArray()

    @JvmField
    var trackGroups: TrackGroupArray? = null
}
