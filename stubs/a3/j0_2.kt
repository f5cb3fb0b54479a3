// Stand-in for media3's MediaSourceEventListener as TaggedDispatcher's merged forwarding listener implements it (the load and media-data callbacks under obfuscated names).
package a3

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import app.adapters.b0_2
import java.io.IOException

/**
 * Unlike media3's default-bodied callbacks, all six are abstract here.
 */
interface j0_2 {
    fun C(i: Int, mediaPeriodId: b0_2?, mediaLoadData: MediaLoadData)

    fun D(i: Int, mediaPeriodId: b0_2?, mediaLoadData: MediaLoadData)

    fun b(i: Int, mediaPeriodId: b0_2?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)

    fun u(i: Int, mediaPeriodId: b0_2?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)

    fun S(i: Int, mediaPeriodId: b0_2?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData)

    fun O(
        i: Int,
        mediaPeriodId: b0_2?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        iOException: IOException,
        wasCanceled: Boolean
    )
}
