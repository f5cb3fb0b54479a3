// Stand-in for the supervisor job at the root of ktor's SilentSupervisor context, as the merged ktor-okhttp lambda in app/repository/LambdaDispatcher.kt creates it.
package coroutinesimpl

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A supervisor job (a failing child does not cancel the others), child of [parent] if any. */
fun ParentJob(parent: Job?): CompletableJob = SupervisorJob(parent)
