// Stand-in for a merged flow class that CoroutineTask's merged case 15 builds with kind 0: WorkManager's combined constraint flow, which gives the first state of the array's flows that is not ConstraintsMet, or ConstraintsMet.
package s5

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class g_2(private val captured: Any?, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        @Suppress("UNCHECKED_CAST")
        val flows = (captured as Array<Flow<Any>>).toList()
        combine(flows) { states ->
            states.firstOrNull { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet
        }.collect(collector)
    }
}
