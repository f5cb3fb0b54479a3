// Stand-in for paging's internal producer scope whose channel ViewModelEmitter's merged kind-5 collector sends page events to (under the names t4.y1_2 and h).
package t4

import kotlinx.coroutines.channels.SendChannel

class y1_2(@JvmField val h: SendChannel<Any?>)
