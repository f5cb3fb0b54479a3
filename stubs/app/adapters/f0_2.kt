// Stand-in for the merged lambda class (kind 1: load error) that TaggedDispatcher's forwarding listener posts with the resolved (window index, period id) pair.
package app.adapters

import android.util.Pair
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException

class f0_2(
    @JvmField val owner: Any,
    @JvmField val eventTime: Pair<*, *>,
    @JvmField val loadEventInfo: LoadEventInfo,
    @JvmField val mediaLoadData: MediaLoadData,
    @JvmField val error: IOException,
    @JvmField val wasCanceled: Boolean,
    @JvmField val kind: Int
) : Runnable {
    // The real lambda hands the event to the player's analytics listener, which lies outside what TaggedDispatcher reaches; here it only carries the event.
    override fun run() {}
}
