// Stand-in for the merged callbackFlow block of WorkManager's BaseConstraintController.track (kind 22), as CoroutineTask's merged case 15 builds it for a controller (t5.c_2): a listener on the controller's tracker sends each value, and is removed when the flow closes; the last removal stops the tracking.
package a5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class c_2(
    private val captured: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val tracker = (captured as t5.c_2).a
        val listener: (Any?) -> Unit = { value -> scope.trySend(value) }
        // WorkManager's addListener also starts tracking and sends the current state; this add
        // does neither.
        synchronized(tracker.d) { tracker.e.add(listener) }
        scope.awaitClose {
            synchronized(tracker.d) {
                if (tracker.e.remove(listener) && tracker.e.isEmpty()) tracker.h()
            }
        }
    }
}
