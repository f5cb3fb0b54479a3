// Stand-in for WorkManager's DelayedWorkTracker (its fields are private): the scheduler that delayed work is handed to once due (a), and its log tag (e).
package p5

import androidx.work.Logger
import androidx.work.impl.Scheduler

class a_2(@JvmField val a: Scheduler) {
    companion object {
        @JvmField
        val e: String = Logger.tagWithPrefix("DelayedWorkTracker")
    }
}
