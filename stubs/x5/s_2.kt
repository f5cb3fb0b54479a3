// Stand-in for WorkManager's WorkForegroundRunnable (its fields are private) as MultiTaskRunnable's merged kind 21 reads it: its future (h), context (i), work spec (j), worker (k) and foreground updater (l), and its log tag (n).
package x5

import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import y5.j_2

class s_2(
    @JvmField val i: Context,
    @JvmField val j: WorkSpec,
    @JvmField val k: ListenableWorker,
    @JvmField val l: Updater,
) {
    /** Completes once the foreground info has been set. */
    @JvmField
    val h: j_2<Void> = j_2()

    /** Stand-in for WorkForegroundUpdater (its fields are private): the task executor it posts on (a) and the updater that sets the foreground info (b). */
    class Updater(@JvmField val a: TaskExecutor, @JvmField val b: ForegroundUpdater)

    companion object {
        @JvmField
        val n: String = Logger.tagWithPrefix("WorkForegroundRunnable")
    }
}
