// Stand-in for the constructor of paging's SimpleProducerScopeImpl(scope, channel), as CoroutineTask's merged case 21 calls it: the stand-in producer scope (t4.y1_2) keeps only the channel.
package t4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * The scope is ignored; paging's scope delegates to it.
 */
fun y1_2(scope: CoroutineScope, channel: SendChannel<Any?>): y1_2 = y1_2(channel)
