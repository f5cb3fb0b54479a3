// Stand-in for Room's RoomSQLiteQuery as TaggedDispatcher's merged WorkTag query uses it (bindNull as C, bindString as d, release as e; p is the companion read before acquiring).
package y4

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class r_2(override val sql: String, override val argCount: Int) : SupportSQLiteQuery {
    private val bindings = arrayOfNulls<String>(argCount + 1)

    fun C(index: Int) {
        bindings[index] = null
    }

    fun d(index: Int, value: String) {
        bindings[index] = value
    }

    /** Drops the bound values. */
    fun e() {
        // This only clears the values, while Room's release also returns the query to its shared
        // pool for reuse.
        bindings.fill(null)
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (index in 1..argCount) {
            val value = bindings[index]
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }
    }

    companion object {
        @JvmField
        val p: Companion = this
    }
}
