/*
 * Converts each value reaching a flow collector as chosen by mode and forwards the outcome
 * downstream, sometimes dropping it. Mode 0 reduces WorkInfo lists to a load state, modes 1 and 2
 * turn sizes or constraints into n6.g_2 values, mode 3 unwraps or rethrows, mode 4 emits a built
 * flow, modes 5 and 6 filter out nulls, and any other mode maps work spec lists.
 */
package app.coroutine

import a3.m
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.IdleResult as ContentState
import app.coroutine.LoadingResult as LoadingState
import app.coroutine.SuccessResult as CueBuilder
import e1.a
import kotlin.math.roundToInt
import n5.a
import n5.b
import n5.d
import vb.i
import w5.a

/**
 * [FlowCollector] that converts each upstream value as selected by [mode]
 * and emits the outcome into [downstream].
 */
class ResultMapper(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val jobs = value as List<androidx.work.WorkInfo>
                // Precedence settles a mixed list: any RUNNING job wins over FAILED, and FAILED
                // wins over SUCCEEDED, so a list of one SUCCEEDED and one FAILED job yields
                // ErrorState.
                val state: LoadState = when {
                    jobs.isEmpty() -> ContentState
                    jobs.any { it.b == androidx.work.WorkInfo.State.RUNNING } -> LoadingState
                    jobs.any   { it.b == androidx.work.WorkInfo.State.FAILED } -> {
                        // The message is read under the key error from the first FAILED job; a
                        // missing or non-String value becomes "Unknown error".
                        val msg = jobs.firstOrNull { it.b == androidx.work.WorkInfo.State.FAILED }
                            ?.d?.a?.get("error") as? String
                        ErrorState(msg?:"Unknown error")
                    }
                    jobs.any { it.b == androidx.work.WorkInfo.State.SUCCEEDED } -> {
                        val completedAt = jobs.firstOrNull { it.b == androidx.work.WorkInfo.State.SUCCEEDED }
                            ?.d?.a?.get("completedAt") as? Long
                        // A completedAt that is 0, missing or not a Long falls back to the current
                        // time, so only positive stored times are kept.
                        CueBuilder(if ((completedAt ?: 0L) > 0L) completedAt!! else System.currentTimeMillis())
                    }
                    else  -> {
                        jobs.all { it.b.a() }
                        ContentState
                    }
                }

        downstream.emit(state)
            }
            1 -> {
                val size = value as Size
                val result = when {
                    size == Size.Unspecified -> n6.g_2.c
                    // The negated check also rejects NaN; a 0.3 by 40 size emits nothing, while
                    // 12.4 by infinity becomes 12 and n6.b_2.f.
                    !(size.width >= 0.5f && size.height >= 0.5f) -> null
                    else -> n6.g_2(
                        if (size.width.isFinite()) n6.a_2(size.width.roundToInt()) else n6.b_2.f,
                        if (size.height.isFinite()) n6.a_2(size.height.roundToInt()) else n6.b_2.f,
                    )
                }
                if (result != null) {
                    downstream.emit(result)
                }
            }
            2 -> {
                val constraints = value as Constraints
                val result = when {
                    // Zero constraints emit nothing; an unbounded axis maps to n6.b_2.f instead of
                    // its max value.
                    constraints.isZero -> null
                    else -> n6.g_2(
                        if (constraints.hasBoundedWidth) n6.a_2(constraints.maxWidth) else n6.b_2.f,
                        if (constraints.hasBoundedHeight) n6.a_2(constraints.maxHeight) else n6.b_2.f,
                    )
                }
                if (result != null) {
                    downstream.emit(result)
                }
            }
            3 -> {
                // Two state kinds rethrow their stored throwable, e1.b_2 forwards its value, and
                // e1.b0_2 raises IllegalStateException.
                when(val state = value as e1.a0_2<*>) {
                    is e1.g_2<*> -> throw state.a
                    is e1.f_2<*> -> throw state.a
                    is e1.b_2<*> -> downstream.emit(state.a)
                    is e1.b0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val params = value as t4.c0_2<Any>
                val clientRequest = e6.d_2(params, null, 1)
                val callbackFlow = t4.n1_2(
                    clientRequest,
                    params.c.m as s5.g_2
                )
                val requestCallback = t4.a0_2(params, null)
                val responseFlow = vc.t_2(
                    callbackFlow,
                    requestCallback,
                )
                val requestFlow = t4.g1_2(
                    responseFlow,
                    params.b.b,
                    params.b.c,
                    t4.b0_2(params, 0),
                )
                // The flow itself is emitted, not its values, so the collector receives one Flow
                // per upstream params value.
                downstream.emit(requestFlow)
            }
            5 -> {
                val pair = value as Pair<*, *>
                val content = pair.i
                // Pairs whose i component is null are dropped rather than forwarded.
                if (content != null) {
                    downstream.emit(content)
                }
            }
            6 -> {
                // Only non-null values pass; null is swallowed.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            else -> {
                val list = value as List<androidx.work.impl.model.WorkSpec.WorkInfoPojo>
                // Each WorkInfoPojo is converted by a() and the whole list is emitted as one
                // value, empty lists included.
                downstream.emit(list.map { it.a() })
            }
        }
    }
}
