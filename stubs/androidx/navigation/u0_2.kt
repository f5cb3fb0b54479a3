// Stand-in for Navigator as the merged entry-remapping lambda of androidx/navigation/t_2.kt uses it: navigate (c) and its NavigatorState (b), whose owning controller (h) gives new entries their context (a_3), host lifecycle state (g) and view-model store provider (p).
package androidx.navigation

import android.content.Context
import androidx.lifecycle.Lifecycle

open class u0_2(private val state: State) {
    /** Navigates to [destination] and returns where it landed; this navigator shows every destination as is. */
    open fun c(destination: b0_2): b0_2? = destination

    /** The state this navigator was attached with. */
    fun b(): State = state

    /** NavigatorState: the controller it belongs to. */
    class State(@JvmField val h: Host)

    /** The parts of the owning NavController that new back stack entries are created with. */
    class Host(
        @JvmField val a_3: Context?,
        private val hostLifecycleState: Lifecycle.State,
        @JvmField val p: NavControllerViewModel?,
    ) {
        /** The lifecycle state of the host. */
        fun g(): Lifecycle.State = hostLifecycleState
    }
}
