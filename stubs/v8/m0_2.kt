// Stand-in for the shared SQL statement (kind 20) that TaggedDispatcher's merged WorkTag DAO creates for its database.
package v8

import androidx.room.RoomDatabase

class m0_2(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
