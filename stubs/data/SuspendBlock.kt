// Stand-in for the merged suspend block that CoroutineTask's merged case 25 runs in a scope with a pending-job slot: it collects the flow in first and runs the suspend action in second for each value, in a child job of the scope that replaces (cancels) the pending one.
package data

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SuspendBlock(
    private val first: Any?,
    private val second: Any?,
    private val scope: CoroutineScope,
    private val pendingJob: AtomicReference<Job?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: CoroutineScope): Any? {
        val action = second as suspend (Any?) -> Unit
        (first as Flow<Any?>).collect { value ->
            val job = receiver.launch { action(value) }
            pendingJob.getAndSet(job)?.cancel()
        }
        return Unit
    }
}
