// Stand-in for the merged static helpers PagedQueryCoroutine calls through this name: the standard library's internal throwOnFailure, and RoomSQLiteQuery.acquire with its arguments swapped (util.QueryUtil.acquire).
package queries

import androidx.room.RoomSQLiteQuery

object QueryUtil {
    /** Rethrows the exception of a failed Result; any other value passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    /** A pooled query for sql with argCount argument slots. */
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = util.QueryUtil.acquire(argCount, sql)
}
