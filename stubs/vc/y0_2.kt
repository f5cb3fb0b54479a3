// Stand-in for kotlinx.coroutines' internal ReadonlyStateFlow as CoroutineTask's merged case 20 reads it: h is the state flow it exposes.
package vc

import kotlinx.coroutines.flow.StateFlow

class y0_2(@JvmField val h: StateFlow<Any?>)
