// Stand-in for paging's internal MutableCombinedLoadStateCollection, whose computeNewState (k) MultiCaseLambda's merged load-state update calls.
package w5

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates

/**
 * Paging also merges mediator states; this stub ignores them.
 */
class k {
    companion object {
        /** The combined states for a new source and mediator state; refresh, prepend and append follow the source. */
        fun k(collection: k, previous: CombinedLoadStates?, source: LoadStates, mediator: LoadStates?): CombinedLoadStates =
            CombinedLoadStates(source.refresh, source.prepend, source.append, source, mediator)
    }
}
