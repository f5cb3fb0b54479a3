/*
 * A zero-argument factory that builds a LinkPagingSource over the links table from the
 * repository's DAO. Kind 0 pages broken links and any other kind pages pinned links. Both queries
 * skip rows marked PENDING_DELETE.
 */
package app.repository

import app.data.dao.LinkDaoImpl
import app.data.dao.LinkPagingSource

class LinkQueryFactory(store: LinkRepositoryImpl, kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    val kind: Int = kind
    val store: LinkRepositoryImpl = store

    override fun invoke(): Any? {
        if (kind == 0) {
            // The cast fails if linkDao is not a LinkDaoImpl.
            val dao = store.linkDao as LinkDaoImpl
            // Newest health check first. The query has no bind arguments, hence the count of 0.
            val query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM links \n        WHERE link_check_status = 'BROKEN'\n        AND sync_status != 'PENDING_DELETE'\n        ORDER BY last_health_check DESC\n    ", 0)
            // The source watches the links table, and its trailing argument is 2 here and 3 in the
            // pinned branch.
            return LinkPagingSource(dao, query, dao.database, arrayOf("links"), 2)
        } else {
            val dao = store.linkDao as LinkDaoImpl
            // Pinned links are listed newest first by creation time.
            val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM links WHERE is_pinned = 1 AND sync_status != 'PENDING_DELETE' ORDER BY created_at DESC", 0)
            return LinkPagingSource(dao, query, dao.database, arrayOf("links"), 3)
        }
    }
}
