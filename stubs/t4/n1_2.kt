// Stand-in for the merged flow class of kotlinx.coroutines' onStart, as ResultMapper's merged mode 4 builds it: the action runs, then upstream is collected.
package t4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

fun n1_2(action: suspend FlowCollector<Any?>.() -> Unit, upstream: Flow<Any?>): Flow<Any?> = upstream.onStart(action)
