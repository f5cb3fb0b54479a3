// Stand-in for Guava's AbstractFuture as MultiTaskRunnable's merged kind 0 reads it on its fast path: h is the future's value field.
package app.tasks2

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess

abstract class o_2<V> : InternalFutureFailureAccess(), ListenableFuture<V> {
    /** The future's outcome: null while pending, a [b_2] once it failed, otherwise its value. */
    @JvmField
    @Volatile
    var h: Any? = null
}
