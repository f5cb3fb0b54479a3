// Stand-in for paging's LoadStates as the merged load-state update of app/config/nav/DispatchLambda.kt uses it (the real class keeps IDLE and copy behind an internal companion): refresh, prepend and append, IDLE (d) and copy$default (a).
package t4

import androidx.paging.LoadState

class y_2(@JvmField val refresh: LoadState, @JvmField val prepend: LoadState, @JvmField val append: LoadState) {
    companion object {
        /** Nothing loading in any direction. */
        @JvmField
        val d: y_2 = y_2(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))

        /**
         * copy$default: a copy of states keeping the load states whose bit is set in mask (1 refresh,
         * 2 prepend, 4 append). The call site does not pass the replacing load state, so the copy
         * keeps that one as well.
         */
        fun a(states: y_2, mask: Int): y_2 = y_2(states.refresh, states.prepend, states.append)
    }
}
