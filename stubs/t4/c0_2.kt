// Stand-in for paging's internal MulticastedPagingData (what cachedIn keeps per generation), as ResultMapper's merged mode 4 turns it into PagingData: the parent PagingData (b) and its CachedPageEventFlow (c, the holder a3.n_2).
package t4

class c0_2<T>(@JvmField val b: g1_2, @JvmField val c: a3.n_2)
