// Stand-in for the merged query helpers LinkPagingSource calls: RoomSQLiteQuery.acquire (its arguments swapped) and SimpleSQLiteQuery.bind.
package util

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram

object QueryUtil {
    /** A pooled query for sql with argCount argument slots. */
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

    /** Binds the arguments in order, starting at index 1; null binds SQL NULL. */
    fun bindArgs(program: SupportSQLiteProgram, args: Array<Any?>?) {
        SimpleSQLiteQuery.bind(program, args)
    }
}
