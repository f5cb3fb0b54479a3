// Stand-in for the merged static helpers MultiTaskRunnable calls through this name: a is WorkManager's WorkConstraintsTracker.listen.
package s5

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

object h_2 {
    /** Tracks the work spec's constraints on the dispatcher, telling the listener of each change, until the job is cancelled. */
    fun a(
        tracker: WorkConstraintsTracker,
        workSpec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        listener: OnConstraintsStateChangedListener,
    ): Job = tracker.listen(workSpec, dispatcher, listener)
}
