// Stand-in for paging's CombinedLoadStates as the merged load-state update of app/config/nav/DispatchLambda.kt reads it: the source's states (d) and the remote mediator's (e).
package t4

class h_2(@JvmField val d: y_2, @JvmField val e: y_2?)
