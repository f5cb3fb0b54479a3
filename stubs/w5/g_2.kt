// Stand-in for DataStore's internal SimpleActor as the merged completion handler of app/config/nav/DispatchLambda.kt drains it: its message queue (j).
package w5

import kotlinx.coroutines.channels.Channel

class g_2(@JvmField val j: kotlinx.coroutines.channels.Channel<Any?> = Channel(Channel.UNLIMITED))
