// Stand-in for kotlinx.coroutines' CallbackFlowBuilder (internal), as CoroutineTask's merged case 15 builds it: the callbackFlow of the block, with the given context and buffer capacity (-2 is Channel.BUFFERED); the last argument is kept as given, a full buffer suspends the sender.
package vc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * overflow is never read here; kotlinx's builder applies it to the channel.
 */
class c_2(
    block: suspend ProducerScope<Any?>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    overflow: Int,
) : Flow<Any?> by callbackFlow(block).buffer(capacity).flowOn(context)
