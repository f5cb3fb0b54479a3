// Stand-in for Room's CursorUtil as the generated row mapping calls it.
package cursors

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object RowMapper2 {
    /** The index of the named column; throws IllegalArgumentException when the cursor lacks it. */
    fun columnIndexOrThrow(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
