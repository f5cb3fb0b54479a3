// Stand-in for paging's PagingData (its flow and receivers are internal): the page event flow (a), the UI receiver (b), the hint receiver (c) and the cached event (d), as ResultMapper builds it and CoroutineTask's merged case 20 reads its hint receiver.
package t4

import kotlinx.coroutines.flow.Flow

class g1_2(
    @JvmField val a: Flow<Any?>,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
)
