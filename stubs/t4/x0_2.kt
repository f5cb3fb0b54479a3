// Stand-in for the merged collector of PageFetcherSnapshot's retry channel, as CoroutineTask's merged case 19 builds it: each retry signal makes the snapshot (t4.z0_2) retry in the scope.
package t4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class x0_2(private val snapshot: z0_2, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        snapshot.retry(scope)
    }
}
