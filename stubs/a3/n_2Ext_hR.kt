// Stand-in for paging's CachedPageEventFlow.downstreamFlow on the holder a3.n_2 (under the name m), as ResultMapper's merged mode 4 reads it: the events of its shared flow j, up to the null that closes it.
package a3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.takeWhile

@Suppress("UNCHECKED_CAST")
val n_2.m: Flow<Any?>
    get() = (j as Flow<Any?>).takeWhile { it != null }
