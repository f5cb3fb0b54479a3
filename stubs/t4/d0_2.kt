// Stand-in for paging's internal PageEvent.Drop as CoroutineTask's merged case 20 tells it apart from other events: the load type (a) whose pages are dropped.
package t4

import androidx.paging.LoadType

class d0_2(@JvmField val a: LoadType)
