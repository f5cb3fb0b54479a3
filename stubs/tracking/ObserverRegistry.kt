// Stand-in for paging's internal InvalidateCallbackTracker: the invalidation callbacks, the invalidated flag and the lock that guards both.
package tracking

import java.util.concurrent.locks.ReentrantLock

/** id is the merged-class number the caller passes; it selects nothing here. */
class ObserverRegistry(id: Int) {
    val observerList = ArrayList<() -> Unit>()
    var isInvalidated = false
    val lock = ReentrantLock()
}
