// Stand-in for the merged static helpers TaggedDispatcher calls through one class: kotlin's createFailure (p), SimpleSQLiteQuery.bind (h) and RoomSQLiteQuery.acquire (g, with its arguments swapped).
package o5

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import y4.r_2

object s_2 {
    /** The failed outcome for exception, stored as a failed kotlin.Result. */
    fun p(exception: Throwable): Any = Result.failure<Any?>(exception)

    /** Binds the arguments in order, starting at index 1; null binds SQL NULL. */
    fun h(statement: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
        SimpleSQLiteQuery.bind(statement, bindArgs)
    }

    /** A query for sql with argCount argument slots. */
    fun g(argCount: Int, sql: String): r_2 = r_2(sql, argCount)
}
