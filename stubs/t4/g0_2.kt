// Stand-in for paging's internal PageEvent.LoadStateUpdate as CoroutineTask's merged case 20 presents it: source (a) and mediator (b) load states.
package t4

import androidx.paging.LoadStates

class g0_2(@JvmField val a: LoadStates, @JvmField val b: LoadStates?)
