// Stand-in for kotlinx.coroutines' merged flow helpers (FlowKt) that CoroutineTask's merged cases call through vc.d1: k is ReceiveChannel.consumeAsFlow, m is distinctUntilChanged, o is emitAll of a channel (consuming it or not).
package vc

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

object d1 {
    fun <T> k(channel: ReceiveChannel<T>): Flow<T> = channel.consumeAsFlow()

    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    suspend fun <T> o(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
        if (consume) {
            collector.emitAll(channel)
        } else {
            for (value in channel) collector.emit(value)
        }
    }
}
