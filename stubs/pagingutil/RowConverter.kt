// Stand-in for room-paging's RoomPagingUtil.queryDatabase as PagedQueryCoroutine's merged initial load calls it (under the name loadPage, with the row converter as a function reference): it reads the page through loader.RowConverter.queryPage.
package pagingutil

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

object RowConverter {
    /** Loads the page that params asks for out of itemCount rows, converting them with convertRows. */
    @Suppress("UNCHECKED_CAST")
    fun loadPage(
        params: PagingSource.LoadParams<Int>,
        sourceQuery: RoomSQLiteQuery,
        db: RoomDatabase,
        itemCount: Int,
        convertRows: (Any?) -> Any?,
    ): PagingSource.LoadResult<Int, Any> =
        loader.RowConverter.queryPage(params, sourceQuery, db, itemCount) { cursor: Cursor -> convertRows(cursor) as List<Any> }
}
