// Stand-in name for Room's RoomSQLiteQuery (the pooled, bindable query), as LinkPagingSource and PagedQueryCoroutine name it.
package room

typealias RoomQuery = androidx.room.RoomSQLiteQuery
