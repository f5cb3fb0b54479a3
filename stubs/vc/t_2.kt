// Stand-in for the merged flow class of kotlinx.coroutines' onCompletion, as ResultMapper's merged mode 4 builds it: upstream is collected, then the action runs with the cause (null on normal completion).
package vc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

fun t_2(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable?) -> Unit): Flow<Any?> = upstream.onCompletion(action)
