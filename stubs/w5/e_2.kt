// Stand-in for the merged static helpers MultiTaskRunnable calls through this name: Guava's Futures.getDone (z) and kotlin's Continuation.intercepted (E).
package w5

import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object e_2 {
    /** The value of a done future; its failure is thrown as an ExecutionException. */
    fun <V> z(future: Future<V>): V = Futures.getDone(future)

    /** The continuation wrapped by its context's dispatcher. */
    fun <T> E(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
