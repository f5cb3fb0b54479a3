/*
 * Implements one Flow whose collect behavior is chosen by kind, casting source and extra to the
 * types each branch expects. Kind 0 maps every upstream value through ScopedFlowEmitter with a
 * LinkRepositoryImpl. Kinds 1, 2 and 4 wrap the downstream collector in a lambda-based or stateful
 * collector. Kind 3 hands any returned Throwable to extra. Every other kind combines an array of
 * flows. A mismatched kind, source or extra only fails with ClassCastException once collect runs.
 */
package app.repository

import app.config.nav.SuspendDispatchLambda
import app.media.StatefulCollector
import com.google.ai.client.generativeai.common.`APIController$generateContentStream$$inlined$map$1`
import com.elnodor.presentation.feed.FeedCombineHost
import com.elnodor.presentation.feed.FeedSecondaryCombineHost
import com.elnodor.presentation.feed.FeedViewModel
import vc.d1
import vc.u0_2

class FlowCollectorAdapter(
    val kind: Int,
    val source: Any,
    val extra: Any?
) : kotlinx.coroutines.flow.Flow<Any?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val source = source
        when (kind) {
            0 -> (source as kotlinx.coroutines.flow.Flow<Any?>).collect(ScopedFlowEmitter(collector, extra as LinkRepositoryImpl, 0))
            1 -> (source as s5.g_2).collect(SuspendLambdaCollector(0, collector, extra as TodoRepositoryImpl))
            2 -> (source as wc.i_2).collect(SuspendLambdaCollector(2, collector, extra as FeedViewModel))
            3 -> {
                val fn = source as `APIController$generateContentStream$$inlined$map$1`
                // A non-null result is treated as a failure and passed to extra, invoked with the
                // collector as receiver; null ends collection quietly.
                val failure = d1.h(fn, collector)
                if (failure != null) {
                    return (extra as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, failure)
                }
                return
            }
            4 -> {
                // A new ref is made on every collect call, so separate collections never share it
                // through StatefulCollector.
                val ref = kotlin.jvm.internal.a0_2()
                return (source as wc.i_2).collect(StatefulCollector(ref, collector, extra as ra.h_2))
            }
            // Kind 5 and the else branch share one call shape, differing only in host and the
            // lambda tag (11 versus 12); the else also catches negative kinds.
            5 -> return wc.b_2.a(u0_2.h, SuspendDispatchLambda(null, extra as FeedCombineHost, 11), collector, source as Array<kotlinx.coroutines.flow.Flow<Any?>>)
            else -> return wc.b_2.a(u0_2.h, SuspendDispatchLambda(null, extra as FeedSecondaryCombineHost, 12), collector, source as Array<kotlinx.coroutines.flow.Flow<Any?>>)
        }
    }
}
