// Stand-in for Room's DBUtil.query as TaggedDispatcher's merged WorkTag query calls it (under the name Z, without a cancellation signal).
package a

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's DBUtil.query can copy a large windowed cursor into memory when maybeCopy is true; this
 * never copies.
 */
object a_2 {
    /** Runs query on database; maybeCopy is accepted as in the caller, the cursor is returned as is. */
    fun Z(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = database.query(query)
}
