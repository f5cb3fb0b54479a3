// Stand-in for the merged lambda class (kinds 0, 1, 2: the DRM key events without data) that TaggedDispatcher's forwarding listener posts with the resolved (window index, period id) pair.
package p2

import android.util.Pair

class v0_2(@JvmField val owner: Any, @JvmField val eventTime: Pair<*, *>, @JvmField val kind: Int) : Runnable {
    // The real lambda hands the event to the player's analytics listener, which lies outside what TaggedDispatcher reaches; here it only carries the event.
    override fun run() {}
}
