// Stand-in for room-paging's RoomPagingUtil as LimitOffsetPagingSource uses it: one page query and the INVALID result.
package loader

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.util.queryDatabase

object RowConverter {
    /** Returned in place of a page read while the source was being invalidated. */
    val INVALID: PagingSource.LoadResult<Int, Any> = PagingSource.LoadResult.Invalid()

    /** Loads the page that params asks for out of itemCount rows, converting them with convertRows. */
    fun <T : Any> queryPage(
        params: PagingSource.LoadParams<Int>,
        sourceQuery: RoomSQLiteQuery,
        db: RoomDatabase,
        itemCount: Int,
        convertRows: (Cursor) -> List<T>,
    ): PagingSource.LoadResult<Int, T> = queryDatabase(params, sourceQuery, db, itemCount, null, convertRows)
}
