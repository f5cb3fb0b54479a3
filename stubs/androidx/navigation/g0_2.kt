// Stand-in for NavController as the merged branches of app/config/nav/DispatchLambda.kt read it: its graph (f), back stack (g), lifecycle owner (o) and the observer it moves between owners (s).
package androidx.navigation

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class g0_2(private val graph: d0_2) {
    @JvmField
    val g: BackQueue = BackQueue()

    @JvmField
    var o: LifecycleOwner? = null

    @JvmField
    val s: LifecycleObserver = LifecycleEventObserver { _, _ -> }

    /** The navigation graph. */
    fun f(): d0_2 = graph

    /** The back stack, last entry on top. */
    class BackQueue {
        @JvmField
        val entries: ArrayDeque<k> = ArrayDeque()

        /** The top entry, or null when the stack is empty. */
        fun m(): k? = entries.lastOrNull()
    }
}
