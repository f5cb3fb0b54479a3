// Stand-in for the merged lambda class (kind 0: downstream format changed, 1: upstream discarded) that TaggedDispatcher's forwarding listener posts with the resolved (window index, period id) pair.
package p2

import android.util.Pair
import androidx.media3.exoplayer.source.MediaLoadData

class u0_2(
    @JvmField val owner: Any,
    @JvmField val eventTime: Pair<*, *>,
    @JvmField val mediaLoadData: MediaLoadData,
    @JvmField val kind: Int
) : Runnable {
    // The real lambda hands the event to the player's analytics listener, which lies outside what TaggedDispatcher reaches; here it only carries the event.
    override fun run() {}
}
