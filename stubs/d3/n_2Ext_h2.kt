// Stand-in for paging's SingleRunner.Holder as CoroutineTask's merged case 22 uses it on d3.n_2: n (tryEnqueue) admits a job, cancelling the one it replaces; m (onFinish) forgets the job when it is still the current one. The current job of each holder is kept here, beside it.
package d3

import java.util.WeakHashMap
import kotlinx.coroutines.Job

private val currentJobs = WeakHashMap<n_2, Job>()

fun n_2.n(job: Job): Boolean {
    val previous = synchronized(currentJobs) { currentJobs.put(this, job) }
    previous?.cancel()
    // This never refuses a job, unlike paging's tryEnqueue, which can reject a lower-priority job.
    return true
}

fun n_2.m(job: Job) {
    synchronized(currentJobs) {
        if (currentJobs[this] === job) currentJobs.remove(this)
    }
}
