// Stand-in for paging's internal PageEvent.Insert as CoroutineTask's merged case 20 presents it: load type (a), pages (b, of t4.d2_2), placeholders before (c) and after (d), source (e) and mediator (f) load states.
package t4

import androidx.paging.LoadStates
import androidx.paging.LoadType

class f0_2(
    @JvmField val a: LoadType,
    @JvmField val b: List<Any?>,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: LoadStates,
    @JvmField val f: LoadStates?,
)
