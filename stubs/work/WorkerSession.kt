// Stand-in for Glance's internal TimerScope (the scope of a SessionWorker's session timer), as PagedQueryCoroutine's merged SessionWorker block names it, and for SessionWorker's private timeouts, which that block reads.
package work

import androidx.glance.session.SessionWorker
import androidx.glance.session.TimeoutOptions
import kotlin.time.Duration

interface WorkerSession {
    /** Starts the session timer, which ends the session once initialTimeout has run out. */
    fun startTimer(initialTimeout: Duration)
}

/** The worker's timeout options (its private field, which Glance reads through a synthetic accessor). */
val SessionWorker.timeouts: TimeoutOptions
    get() = SessionWorker::class.java.getDeclaredField("timeouts").let { field ->
        field.isAccessible = true
        field.get(this) as TimeoutOptions
    }
