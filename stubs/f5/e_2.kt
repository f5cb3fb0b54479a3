// Stand-in for androidx.sqlite's SupportSQLiteQuery as TaggedDispatcher's merged SimpleSQLiteQuery implements it (bindTo and getSql under the names i and l).
package f5

import androidx.sqlite.db.SupportSQLiteProgram

interface e_2 {
    fun i(statement: SupportSQLiteProgram)

    fun l(): String
}
