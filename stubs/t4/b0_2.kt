// Stand-in for the merged cachedPageEvent lambda of paging's MulticastedPagingData (kind 0), as ResultMapper's merged mode 4 builds it: the holder's cached event, taken from its page controller's recorded events (the stand-in sink keeps no history, so there is none).
package t4

import a3.g

@Suppress("UNUSED_PARAMETER")
fun b0_2(captured: Any?, kind: Int): () -> Any? = {
    ((captured as c0_2<*>).c.i as? a3.i0_2)?.g()?.firstOrNull()
}
