// Stand-in for WorkManager's SerialExecutorImpl (its lock and scheduleNext are package-private): under the lock l, a() hands the next queued task to the executor.
package x5

import java.util.Queue
import java.util.concurrent.Executor

class n_2(private val executor: Executor, private val tasks: Queue<Runnable>) {
    @JvmField
    val l: Any = Any()

    /** Runs the next queued task on the executor, if any; the caller holds l. */
    fun a() {
        // Not recorded as active, unlike WorkManager's.
        val next = tasks.poll()
        if (next != null) {
            executor.execute(next)
        }
    }
}
