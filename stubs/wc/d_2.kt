// Stand-in for kotlinx.coroutines' ChannelFlow as CoroutineTask's merged case 23 (its collect) opens it: i (produceImpl) produces its values into a channel of the scope, from f (collectTo).
package wc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

abstract class d_2 {
    abstract suspend fun f(scope: ProducerScope<Any?>)

    /**
     * Uses default produce settings; ChannelFlow passes its context, capacity and ATOMIC start.
     */
    fun i(scope: CoroutineScope): ReceiveChannel<Any?> = scope.produce { f(this) }
}
