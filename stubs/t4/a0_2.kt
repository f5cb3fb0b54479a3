// Stand-in for the merged onCompletion action of paging's MulticastedPagingData, as ResultMapper's merged mode 4 builds it, which tells the parent's active-flow tracker that the page event flow ended. The stand-in holder has no tracker (the app calls cachedIn without one), so the action does nothing.
package t4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
fun a0_2(captured: Any?, completion: Continuation<*>?): suspend FlowCollector<Any?>.(Throwable?) -> Unit = {}
