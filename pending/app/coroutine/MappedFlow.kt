package app.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] over [upstream] whose [kind] selects how values reach the collector:
 * kinds 0 to 2 go through a [ResultMapper], any other kind through a
 * collector whose early stop is caught here.
 */
class MappedFlow(
    val upstream: Flow<Any?>,
    val kind: Int
)
    : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(kind) {
            0, 1,
            2 -> upstream.collect(ResultMapper(collector, kind))
            else -> {
                // A new instance for each collect call, so separate collections never share it.
                val lastSize = kotlin.jvm.internal.c0_2()
                try {
                    // An abort whose h is any other collector, such as a nested one, is rethrown.
                    upstream.collect(t4.b_2(1,lastSize,collector))
                } catch (e: wc.a_2) {
                    // Only an abort raised for this collector ends collection quietly.
                    if (e.h !== collector) throw e
                }
            }
        }
    }
}
