// Stand-in for WorkManager's SettableFuture (its value field is package-private): a future completed from outside; j is setException, k is setFuture, h its value as its readers test it.
package y5

import androidx.concurrent.futures.AbstractResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

/**
 * h stays null after a result or failure, while the real value field holds them.
 */
class j_2<V> : AbstractResolvableFuture<V>() {
    /** The cancellation marker [a_2] once cancelled, otherwise null. */
    val h: Any?
        get() = if (isCancelled) a_2 else null

    /** Fails the future; false when it was already completed. */
    fun j(throwable: Throwable): Boolean = setException(throwable)

    /** Completes the future from another one; false when it was already completed. */
    fun k(future: ListenableFuture<out V>): Boolean = setFuture(future)
}
