// Stand-in name for paging's PagingSource.LoadResult with Int keys, the page a LimitOffsetPagingSource load returns.
package shared

import androidx.paging.PagingSource

typealias PagingFlow = PagingSource.LoadResult<Int, *>
