// Stand-in for kotlinx.coroutines' LimitedDispatcher (internal) as its worker (MultiTaskRunnable's else branch) reads it: the underlying dispatcher (h) and the queue's next task (O).
package xc

import kotlinx.coroutines.CoroutineDispatcher

abstract class i_2(@JvmField val h: CoroutineDispatcher) : CoroutineDispatcher() {
    /** The next queued task, or null once the queue is empty (the worker then ends). */
    abstract fun O(): Runnable?
}
