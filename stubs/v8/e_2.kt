// Stand-in for the insertion adapter (kind 10) that TaggedDispatcher's merged WorkTag DAO creates for its database.
package v8

import androidx.room.RoomDatabase

class e_2(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
