// Stand-in for the SupportSQLiteProgram that RoomSQLiteQuery.copyFrom binds a query's arguments through into the pooled query.
package room

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram

/** Forwards every bind to the pooled query. */
class QueryArgumentBinder(private val query: RoomSQLiteQuery) : SupportSQLiteProgram by query
