// Stand-in for paging's internal ViewportHint.shouldPrioritizeOver, as SwitchLambda's merged hint handler calls it (under the name t4.q_2.c).
package t4

import androidx.paging.LoadType
import app.media.g2_2

object q_2 {
    /** True when hint should replace previous for loadType: there is none yet, or hint reaches further that way. */
    fun c(hint: g2_2, previous: g2_2?, loadType: LoadType): Boolean =
        when {
            previous == null -> true
            // Paging also weighs hint kind and page offsets, which this stub ignores.
            loadType == LoadType.PREPEND -> hint.presentedItemsBefore < previous.presentedItemsBefore
            loadType == LoadType.APPEND -> hint.presentedItemsAfter < previous.presentedItemsAfter
            else -> false
        }
}
