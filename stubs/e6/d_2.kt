// Stand-in for a merged suspend lambda class; kind 1 is MulticastedPagingData's onStart action as ResultMapper's merged mode 4 builds it, which tells the parent's active-flow tracker that the page event flow started. The stand-in holder has no tracker (the app calls cachedIn without one), so the action does nothing.
package e6

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
fun d_2(captured: Any?, completion: Continuation<*>?, kind: Int): suspend FlowCollector<Any?>.() -> Unit = {}
