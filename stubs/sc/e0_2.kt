// Stand-in for kotlinx.coroutines' merged static helpers as MultiTaskRunnable calls them: t is handleCoroutineException.
package sc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

object e0_2 {
    /** Hands an uncaught coroutine exception to the context's handler, or to the thread's. */
    @OptIn(InternalCoroutinesApi::class)
    fun t(context: CoroutineContext, exception: Throwable) {
        handleCoroutineException(context, exception)
    }
}
