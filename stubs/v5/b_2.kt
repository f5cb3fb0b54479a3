// Stand-in for WorkManager's SystemForegroundDispatcher (its fields are private) as MultiTaskRunnable's merged kind 18 reads it: the work manager (h), task executor (i), constraints tracker (o), and under the lock j the tracked work specs (m) and their constraint jobs (n).
package v5

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.Job
import o5.t_2

abstract class b_2(
    @JvmField val h: WorkManager,
    @JvmField val i: TaskExecutor,
    @JvmField val o: WorkConstraintsTracker,
) : OnConstraintsStateChangedListener {
    @JvmField
    val j: Any = Any()

    @JvmField
    val m: MutableMap<WorkGenerationalId, WorkSpec> = HashMap()

    @JvmField
    val n: MutableMap<WorkGenerationalId, Job> = HashMap()

    /** Stand-in for WorkManagerImpl as the dispatcher reads it: its processor (f). */
    class WorkManager(@JvmField val f: Processor)

    /** Stand-in for WorkManager's Processor (its lock and wrapper lookup are private): the running work by id, read under the lock k. */
    class Processor {
        // Lookups read one map; WorkManager's Processor checks foreground work, then enqueued
        // work.
        @JvmField
        val k: Any = Any()

        /** The running work by work spec id. */
        @JvmField
        val running: MutableMap<String, t_2> = HashMap()

        /** The wrapper of the running work with this id, or null; the caller holds k. */
        fun c(id: String): t_2? = running[id]
    }
}
