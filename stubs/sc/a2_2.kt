// Stand-in for kotlinx.coroutines' internal ThreadState (runInterruptible): the job's cancellation interrupts the thread running the blocking block; AddLinkSuspendLambda's merged body drives its state updater (j), cancel handle (i), invalid-state error (b) and clean-up (a).
package sc

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class a2_2(private val job: Job) : (Throwable?) -> Unit {
    /** 0: working, 1: finished, 2: interrupting, 3: interrupted. */
    @JvmField
    @Volatile
    var state: Int = 0

    @JvmField
    var i: DisposableHandle? = null

    private val thread: Thread = Thread.currentThread()

    /** The job is cancelled: interrupts the thread while the block is working. */
    override fun invoke(cause: Throwable?) {
        if (j.compareAndSet(this, 0, 2)) {
            thread.interrupt()
            j.set(this, 3)
        }
    }

    /** The block is done: stops listening to the job and clears an interrupt meant for it. */
    fun a() {
        // kotlinx.coroutines spins while an interrupt is under way and clears the flag only after
        // one; this finishes at once.
        i?.dispose()
        j.set(this, 1)
        Thread.interrupted()
    }

    companion object {
        @JvmField
        val j: AtomicIntegerFieldUpdater<a2_2> = AtomicIntegerFieldUpdater.newUpdater(a2_2::class.java, "state")

        fun b(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
