// Stand-in for the merged lambda class (kind 1: DRM session acquired, with its state) that TaggedDispatcher's forwarding listener posts with the resolved (window index, period id) pair.
package l2

import android.util.Pair

class k(@JvmField val owner: Any, @JvmField val eventTime: Pair<*, *>, @JvmField val state: Int, @JvmField val kind: Int) : Runnable {
    // The real lambda hands the event to the player's analytics listener, which lies outside what TaggedDispatcher reaches; here it only carries the event.
    override fun run() {}
}
