// Stand-in name for Room's RoomDatabase, as LinkPagingSource names the database it pages from.
package room

typealias RoomConnection = androidx.room.RoomDatabase
