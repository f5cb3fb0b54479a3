// Stand-in for Room's internal TransactionElement: the coroutine context element that marks a running transaction and holds the dispatcher of the thread it runs on.
package room

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * No reference count, unlike Room's acquire and release.
 */
class TransactionContext(val transactionDispatcher: ContinuationInterceptor) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<TransactionContext>
}
