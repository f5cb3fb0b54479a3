// Stand-in for the Runnable that Room's withTransaction hands to the transaction executor (startTransactionCoroutine): it runs the transaction block on that thread and resumes the waiting coroutine with its result.
package androidx.core.view

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import room.TransactionContext

/**
 * database is the RoomDatabase the transaction runs on and id the merged-class number the caller
 * passes; neither is read here. A failure of the block cancels continuation with it.
 */
class u1_2(
    private val context: CoroutineContext,
    private val continuation: CancellableContinuation<Any?>,
    database: Any?,
    private val transactionBlock: suspend (Any?) -> Any?,
    id: Int,
) : Runnable {
    override fun run() {
        try {
            // The blocking loop of this thread becomes the dispatcher of the transaction.
            runBlocking(context.minusKey(ContinuationInterceptor)) {
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                // Only the dispatcher and the transaction element go into this context; Room also
                // adds its suspending-transaction-id thread-local element here.
                val transactionContext = dispatcher + TransactionContext(dispatcher)
                continuation.resume(withContext(transactionContext) { transactionBlock(this) })
            }
        } catch (ex: Throwable) {
            continuation.cancel(ex)
        }
    }
}
