// Stand-in for the parts of paging's CachedPageEventFlow that CoroutineTask's merged case 16 (its onSubscription replay) reaches on the holder a3.n_2 and its page controller a3.i0_2: l is the upstream job, g the recorded events (getStateAsEvents). The stand-in holder has no upstream of its own, so its job is already complete, and the stand-in sink keeps no history.
package a3

import kotlinx.coroutines.Job

val n_2.l: Job
    get() = Job().apply { complete() }

fun i0_2.g(): List<Any?> = emptyList()
