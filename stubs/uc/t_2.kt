// Stand-in for kotlinx.coroutines' internal ProducerCoroutine as ViewModelEmitter's merged collector sends to its channel (under the names uc.t_2 and k).
package uc

import kotlinx.coroutines.channels.SendChannel

class t_2(@JvmField val k: SendChannel<Any?>)
