// Stand-in for paging-compose's LazyPagingItems as ViewModelEmitter's merged kind-7 collector writes its private load-state holder (under the names u4.b_2 and e).
package u4

import androidx.compose.runtime.MutableState
import androidx.paging.CombinedLoadStates

class b_2(@JvmField val e: MutableState<CombinedLoadStates>)
