/*
 * Casts each emitted value to RequestFlow, transforms it with a ContentState built from the
 * repository and kind, and emits the result downstream.
 */
package app.repository

import app.media.RequestFlow
import app.media.RequestFlowTransforms

class ScopedFlowEmitter(
    val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val options: LinkRepositoryImpl,
    val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val flow = value as RequestFlow
        // Kinds 0 and 1 pass through unchanged and any other value becomes 2.
        val state = ContentState(options, null, when (kind) { 0 -> 0; 1 -> 1; else -> 2 })
        return upstream.emit(RequestFlowTransforms.transform(flow, state))
    }
}
