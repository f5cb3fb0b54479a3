// Stand-in for paging's internal HintHandler.HintFlow: the last hint for one direction (a) and the flow it is sent on (b), as CapturingLambda's and SwitchLambda's merged hint handlers update them.
package t4

import app.media.g2_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class s_2 {
    @JvmField
    var a: g2_2? = null

    @JvmField
    val b: MutableSharedFlow<g2_2> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
