// Stand-in for the merged lambda class (kind 8: DRM session manager error) that TaggedDispatcher's forwarding listener posts with the resolved (window index, period id) pair.
package app.adapters

import android.util.Pair

class d0_2(
    @JvmField val owner: Any,
    @JvmField val eventTime: Pair<*, *>,
    @JvmField val exception: Exception,
    @JvmField val kind: Int
) : Runnable {
    // The real lambda hands the event to the player's analytics listener, which lies outside what TaggedDispatcher reaches; here it only carries the event.
    override fun run() {}
}
