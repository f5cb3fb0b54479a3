// Stand-in for Room's RoomDatabase as CoroutineTask's merged case 26 (withTransaction) drives it: c begins a transaction, p marks it successful, k ends it.
package y4

import androidx.room.RoomDatabase

class p_2(@JvmField val database: RoomDatabase) {
    @Suppress("DEPRECATION")
    fun c() = database.beginTransaction()

    @Suppress("DEPRECATION")
    fun p() = database.setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun k() = database.endTransaction()
}
