// Stand-in name for paging's PagingSource.LoadParams with Int keys (the page request a LimitOffsetPagingSource load receives).
package app.media

import androidx.paging.PagingSource

typealias RoomDatabaseRef = PagingSource.LoadParams<Int>
