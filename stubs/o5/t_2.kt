// Stand-in for WorkManager's WorkerWrapper (its fields are private) as MultiTaskRunnable's merged kinds 9, 10 and 18 read it: the work spec (j), the worker (k), the worker's result future (w) and result (m); b() ends the work.
package o5

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import y5.j_2

class t_2(
    @JvmField val j: WorkSpec,
    @JvmField val k: ListenableWorker,
    private val onWorkFinished: (ListenableWorker.Result) -> Unit,
) {
    /** The future of the worker's result. */
    @JvmField
    val w: j_2<ListenableWorker.Result> = j_2()

    /** The worker's result; a failure until the worker reports one. */
    @JvmField
    var m: ListenableWorker.Result = ListenableWorker.Result.failure()

    /** The work is finished: hands the result on. */
    fun b() {
        onWorkFinished(m)
    }

    companion object {
        @JvmField
        val y: String = Logger.tagWithPrefix("WorkerWrapper")
    }
}
