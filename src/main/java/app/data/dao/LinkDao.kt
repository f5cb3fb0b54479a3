/*
 * Declares the queries on the local links table: suspend reads and writes for sync and editing,
 * caller-built raw and paged reads for the lists, and Flow counts that re-emit when the table
 * changes. Rows carry a sync status that ties the methods together: markForDeletion and updateTags
 * leave work for the next sync, markAsSynced records it as done, and deleteByIds removes only rows
 * that have reached SYNCED. The short names forward to the full ones.
 */
package app.data.dao

import androidx.paging.PagingSource
import androidx.sqlite.db.SupportSQLiteQuery
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.SyncStatus
import kotlinx.coroutines.flow.Flow

/**
 * The local copy of the server's links. LinkDaoImpl is the implementation, written in the style
 * of Room's generated DAOs.
 */
interface LinkDao {

    suspend fun getLinkById(id: Int): LinkEntity?

    suspend fun findById(id: Int): LinkEntity? = getLinkById(id)

    suspend fun getLinkByUrl(url: String): LinkEntity?

    suspend fun findByUrl(url: String): LinkEntity? = getLinkByUrl(url)

    /** Replaces a row with the same id. */
    suspend fun insertLink(link: LinkEntity)

    suspend fun insert(link: LinkEntity) = insertLink(link)

    suspend fun insertLinks(links: List<LinkEntity>)

    suspend fun updateLink(link: LinkEntity)

    suspend fun deleteById(id: Int)

    /**
     * Removes the row at once, unlike deleteLink, which only marks it.
     */
    suspend fun deleteLinkById(id: Int) = deleteById(id)

    /** Keeps the row until the next sync deletes it on the server. */
    suspend fun markForDeletion(id: Int)

    suspend fun deleteLink(id: Int) = markForDeletion(id)

    /** Deletes only rows that are SYNCED. */
    suspend fun deleteByIds(ids: List<Int>)

    /**
     * The timestamp defaults to the clock when the call is made.
     */
    suspend fun markAsSynced(id: Int, timestamp: Long = System.currentTimeMillis())

    suspend fun getLinksBySyncStatus(status: SyncStatus): List<LinkEntity>

    suspend fun getSyncedLinkIds(): List<Int>

    fun getPendingSyncCount(): Flow<Int>

    suspend fun getAllLinks(): List<LinkEntity>

    suspend fun getNonDeletedLinks(): List<LinkEntity>

    suspend fun getLinksByIds(ids: Collection<Int>): List<LinkEntity>

    /**
     * The caller builds the SQL and its arguments; the result is the rows it selects.
     */
    suspend fun getLinksByRawQuery(query: SupportSQLiteQuery): List<LinkEntity>

    fun getLinksPagingSource(query: SupportSQLiteQuery): PagingSource<Int, LinkEntity>

    fun getLinksRawPaged(query: SupportSQLiteQuery): PagingSource<Int, LinkEntity> = getLinksPagingSource(query)

    /** Full-text search over url, title, description, tags and excerpt. */
    fun getLinksPaged(query: String): PagingSource<Int, LinkEntity>

    /**
     * Returns only the links put into that collection, not ones matched by a smart collection's
     * query.
     */
    fun getLinksForCollectionPaged(collectionId: Long): PagingSource<Int, LinkEntity>

    /**
     * Links the health check may test: not notes, config or todo bookmarks, not excluded, and
     * last checked before the cutoff (or never), oldest first.
     */
    suspend fun getLinksForHealthCheck(cutoff: Long, limit: Int): List<LinkEntity>

    suspend fun excludeFromHealthCheck(ids: List<Int>)

    /**
     * Stores the three values as given; the caller computes the fail count and the time.
     */
    suspend fun updateHealthCheck(id: Int, status: LinkCheckStatus, failCount: Int, lastHealthCheck: Long)

    suspend fun updateContentInfo(id: Int, contentType: ContentType, siteName: String?, timestamp: Long)

    /** Marks the link PENDING_UPDATE so the next sync pushes the tags. */
    suspend fun updateTags(id: Int, tags: List<String>, timestamp: Long = System.currentTimeMillis())

    suspend fun updateDescription(id: Int, description: String)

    suspend fun countLinksByTag(tag: String): Int

    fun getTotalBookmarksCount(): Flow<Int>

    fun getTestedBookmarksCount(): Flow<Int>

    fun getDeadLinksCount(): Flow<Int>

    fun getPendingLinksCount(): Flow<Int>

    /**
     * Null until some link has been checked.
     */
    fun getLastHealthCheckTime(): Flow<Long?>
}
