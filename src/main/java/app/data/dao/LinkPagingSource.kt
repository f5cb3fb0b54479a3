/*
 * Loads pages of LinkEntity rows for the paging library on top of Room's limit/offset source, and
 * turns each page's cursor into entities with convertRows. A page load passes through
 * runInTransaction, which runs the work on the caller's transaction dispatcher or on the
 * database's transaction executor. It also passes through createFlow, which queries one page,
 * refreshes the invalidation tracker and then returns either the page or an invalid marker. The
 * observers registry is the state they share: invalidateObservers flips its flag once and fires
 * its callbacks, and createFlow reads that flag.
 */
package app.data.dao

import android.database.Cursor
import android.util.Log
import androidx.core.view.u1_2
import app.tasks.PagedQueryCoroutine as PageLoadBlock
import collections.CollectionExtensions
import com.elnodor.data.local.entity.LinkEntity
import cursors.RowMapper2
import java.util.ArrayList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import loader.RowConverter
import androidx.room.paging.util.ThreadSafeInvalidationObserver
import logging.LogWriter
import room.*
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import room.TransactionContext
import app.media.DelegatingHolder as Converters
import shared.PagingDebug
import androidx.paging.PagingSource
import ai.config.TaggedDispatcher
import tracking.ObserverRegistry
import app.task.CoroutineTask
import util.QueryUtil

/**
 * The primary constructor passes query, database and watched table names straight to the
 * superclass and leaves variant at 0 and dao unassigned; only the secondary constructors set both.
 */
class LinkPagingSource(
    val query: RoomSQLiteQuery,
    val database: RoomDatabase,
    vararg tables: String,
) : androidx.room.paging.LimitOffsetPagingSource<LinkEntity>(query, database, *tables) {

    /**
     * Holds the invalidation flag, its lock and the pending callbacks that invalidateObservers
     * drains; createFlow reads the same flag after each page query.
     */
    val observers = ObserverRegistry(4)

    val generation = AtomicInteger(-1)

    /**
     * Watches the given tables and forwards their changes to invalidate; the bound method
     * reference ties the callback to this instance.
     */
    val tableObserver = ThreadSafeInvalidationObserver(tables, ::invalidate)

    // Selects the row mapping used by convertRows
    var variant: Int = 0
    /**
     * lateinit: reading it before assignment throws, and every variant reads it once a row is
     * mapped, so it must be set before convertRows sees a non-empty cursor; an empty cursor never
     * touches it.
     */
    lateinit var dao: LinkDaoImpl

    /**
     * Takes an already bound Room query; the delegation to the primary constructor runs first,
     * then the body stores the mapping variant and the owning DAO.
     */
    constructor(
        owner: LinkDaoImpl,
        query: RoomSQLiteQuery,
        database: RoomDatabase,
        tables: Array<String>,
        variant: Int,
    ) : this(query, database, *tables) {
        this.variant = variant
        dao = owner
    }

    /**
     * Same as the constructor above, but builds the Room query from the SQL and argument pair in
     * query through bindQuery before delegating.
     */
    constructor(owner: LinkDaoImpl, query: TaggedDispatcher, database: RoomDatabase, tables: Array<String>, variant: Int) : this(
        bindQuery(query), database, *tables
    ) {
        this.variant = variant
        dao = owner
    }

    companion object {

        // Copies the SQL and its arguments into a pooled RoomSQLiteQuery
        private fun bindQuery(query: TaggedDispatcher): RoomSQLiteQuery {
            val queryPool = RoomSQLiteQuery.queryPool
            // The first component must be the SQL string and the second an optional argument
            // array; other types fail these casts with ClassCastException.
            val sql = query.first as String
            val args = query.second as Array<Any?>?
            val roomQuery = QueryUtil.acquire(if (args != null) args.size else 0, sql)
            // Binds the arguments through a QueryArgumentBinder wrapped around the new query; a
            // null array is passed on unchanged.
            QueryUtil.bindArgs(QueryArgumentBinder(roomQuery), args)
            return roomQuery
        }

        @JvmStatic
        suspend fun runInTransaction(source: LinkPagingSource, db: PagingSource.LoadParams<Int>): Any? {
            val database = source.database
            // Wraps the page load for this source and these load parameters, then binds it to the
            // database as a task.
            val loadBlock = PageLoadBlock(source, db, null, 0)
            val task = CoroutineTask(database, loadBlock, 26)
            // A TransactionContext in the caller's context means a transaction is already open;
            // running on its dispatcher keeps the work on that transaction's thread instead of
            // starting another one.
            val dispatcher = coroutineContext[TransactionContext.Key]?.transactionDispatcher
            if (dispatcher != null) {
                return withContext(dispatcher, task)
            }
            // Captured before suspending so that the runnable submitted below gets the caller's
            // context.
            val ctx = coroutineContext
            return suspendCancellableCoroutine<Any?> { cont ->
                try {
                    // Submits a runnable built from the caller context, continuation, database and
                    // task; the caller stays suspended until that continuation is resumed or
                    // cancelled.
                    database.internalTransactionExecutor.execute(u1_2(ctx, cont, database, task, 3))
                } catch (rej: RejectedExecutionException) {
                    // A saturated or shut-down executor rejects the runnable; cancelling with an
                    // IllegalStateException that keeps the rejection as its cause makes the
                    // suspended call fail instead of waiting forever.
                    cont.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", rej))
                }
            }
        }

        @JvmStatic
        fun createFlow(source: LinkPagingSource, db: PagingSource.LoadParams<Int>, count: Int): PagingSource.LoadResult<Int, *> {
            val query = source.query
            val database = source.database
            val flow = RowConverter.queryPage(
                db, query, database, count, source::convertRows
            )
            val tracker = database.invalidationTracker
            // The tracker is initialized and its refresh runs on this thread before the flag is
            // read, so table changes written while the page was queried can reach the observers
            // now.
            tracker.ensureInitialized()
            tracker.refreshRunnable.run()
            // An invalidated source yields RowConverter.INVALID in place of the page, so rows that
            // may already be stale are not handed out.
            return if (source.observers.isInvalidated) RowConverter.INVALID else flow
        }
    }

    /**
     * Sets the registry's invalidated flag once and runs each registered callback once, whichever
     * thread gets there first.
     */
    fun invalidateObservers() {
        val registry = observers
        val callbacks = registry.observerList as ArrayList<*>
        var invalidatedNow = false

        // The unlocked pre-check skips the lock once the flag is set; the check is repeated under
        // the lock because another thread may have set the flag in between.
        if (!registry.isInvalidated) {
            val lock = registry.lock as ReentrantLock
            lock.lock()
            var pending: Iterable<*>? = null
            try {
                if (!registry.isInvalidated) {
                    invalidatedNow = true
                    registry.isInvalidated = true
                    // The snapshot is taken and the list emptied while the lock is held, so the
                    // callbacks leave the registry and only this call runs them.
                    pending = CollectionExtensions.toList(callbacks)
                    callbacks.clear()
                }
            } finally {
                // Released in finally so that an exception while copying cannot leave the lock
                // held.
                lock.unlock()
            }
            // Callbacks run after the lock has been released
            if (pending != null) {
                // pending is non-null only for the caller that set the flag; running the callbacks
                // unlocked keeps other threads from waiting on the lock while they work.
                for (callback in pending as Iterable<() -> Unit>) {
                    callback.invoke()
                }
            }
        }
        // Logs only from the call that did the invalidating, and only when a debug logger is
        // installed and the Paging tag is loggable at level 3, Android's DEBUG.
        if (invalidatedNow && PagingDebug.logger != null && Log.isLoggable("Paging", 3)) {
            LogWriter.log(3, "Invalidated PagingSource $this")
        }
    }

    /**
     * Maps the cursor's remaining rows to LinkEntity values, with the mapping chosen by variant;
     * iteration starts from the cursor's current position through moveToNext, and an empty cursor
     * gives an empty list.
     */
    public override fun convertRows(cursor: Cursor): ArrayList<LinkEntity> {
        when (variant) {
            0 -> {
                // Column indices are looked up by name once per page rather than per row, so each
                // row reads by index.
                val id = RowMapper2.columnIndexOrThrow(cursor, "id")
                val urlCol = RowMapper2.columnIndexOrThrow(cursor, "url")
                val titleCol = RowMapper2.columnIndexOrThrow(cursor, "title")
                val descCol = RowMapper2.columnIndexOrThrow(cursor, "description")
                val tagsCol = RowMapper2.columnIndexOrThrow(cursor, "tags")
                val privCol = RowMapper2.columnIndexOrThrow(cursor, "is_private")
                val pinnedCol = RowMapper2.columnIndexOrThrow(cursor, "is_pinned")
                val createdCol = RowMapper2.columnIndexOrThrow(cursor, "created_at")
                val updatedCol = RowMapper2.columnIndexOrThrow(cursor, "updated_at")
                val syncCol = RowMapper2.columnIndexOrThrow(cursor, "sync_status")
                val localModCol = RowMapper2.columnIndexOrThrow(cursor, "local_modified_at")
                val thumbCol = RowMapper2.columnIndexOrThrow(cursor, "thumbnail_url")
                val readingCol = RowMapper2.columnIndexOrThrow(cursor, "reading_time_minutes")
                val contentCol = RowMapper2.columnIndexOrThrow(cursor, "content_type")
                val siteCol = RowMapper2.columnIndexOrThrow(cursor, "site_name")
                val excerptCol = RowMapper2.columnIndexOrThrow(cursor, "excerpt")
                val linkCheckCol = RowMapper2.columnIndexOrThrow(cursor, "link_check_status")
                val failCntCol = RowMapper2.columnIndexOrThrow(cursor, "fail_count")
                val lastHealthCol = RowMapper2.columnIndexOrThrow(cursor, "last_health_check")
                val excludedCol = RowMapper2.columnIndexOrThrow(cursor, "excluded_from_health_check")
                val readerCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content")
                val readerCachedCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content_fetched_at")
                // Presized to the cursor's row count so the list does not grow while it fills.
                val result = ArrayList<LinkEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val de = dao
                    // Columns read without an isNull check, such as id, url, title and the
                    // timestamps, are treated as always present.
                    val idVal = cursor.getInt(id)
                    val url = cursor.getString(urlCol)
                    val title = cursor.getString(titleCol)
                    val desc = cursor.getString(descCol)
                    val tagsStr = cursor.getString(tagsCol)
                    // Tags are stored as one encoded string and decoded by the DAO's converters,
                    // the reverse of the encodeStringList call used when writing.
                    val tagsList = de.converters.decodeStringList(tagsStr)
                    // Booleans are stored as integers: 0 reads as false, and any other value, such
                    // as 1 or 2, reads as true.
                    val priv = cursor.getInt(privCol) != 0
                    val pinned = cursor.getInt(pinnedCol) != 0
                    val createdAt = cursor.getLong(createdCol)
                    val updatedAt = cursor.getLong(updatedCol)
                    // The column holds the enum constant's name, as the update adapter writes it
                    // with syncStatus.name.
                    val syncVal = Converters.parseSyncStatus(cursor.getString(syncCol))
                    val localModified = cursor.getLong(localModCol)
                    // Only the thumbnail, reading time, site name, excerpt and reader content
                    // columns are checked for null and may become null.
                    val thumbVal = if (cursor.isNull(thumbCol)) null else cursor.getString(thumbCol)
                    // The isNull check matters because getInt gives 0 for a NULL column; checking
                    // first keeps a missing value apart from 0 minutes.
                    val readingTime = if (cursor.isNull(readingCol)) null else cursor.getInt(readingCol)
                    val contentTypeVal = Converters.parseContentType(cursor.getString(contentCol))
                    val siteVal = if (cursor.isNull(siteCol)) null else cursor.getString(siteCol)
                    val excerptVal = if (cursor.isNull(excerptCol)) null else cursor.getString(excerptCol)
                    // Read with the static counterpart of the linkCheckStatusToString call that
                    // the update adapter uses for this column.
                    val linkCheckVal = LinkDaoImpl.stringToLinkCheckStatus(cursor.getString(linkCheckCol))
                    val failCount = cursor.getInt(failCntCol)
                    val lastHealth = cursor.getLong(lastHealthCol)
                    val excluded = cursor.getInt(excludedCol) != 0
                    val readerContent = if (cursor.isNull(readerCol)) null else cursor.getString(readerCol)
                    val readerCached = cursor.getLong(readerCachedCol)
                    // Positional arguments; their order must follow LinkEntity's constructor
                    // parameters.
                    result.add(
                        LinkEntity(
                            idVal, url, title, desc, tagsList, priv, pinned, createdAt, updatedAt, syncVal, localModified, thumbVal, readingTime, contentTypeVal, siteVal, excerptVal, linkCheckVal, failCount, lastHealth, excluded, readerContent, readerCached
                        )
                    )
                }
                return result
            }
            // Variants 1, 2 and 3 repeat variant 0's mapping exactly, so a change to the column
            // list has to be made in all four branches.
            1 -> {
                val id = RowMapper2.columnIndexOrThrow(cursor, "id")
                val urlCol = RowMapper2.columnIndexOrThrow(cursor, "url")
                val titleCol = RowMapper2.columnIndexOrThrow(cursor, "title")
                val descCol = RowMapper2.columnIndexOrThrow(cursor, "description")
                val tagsCol = RowMapper2.columnIndexOrThrow(cursor, "tags")
                val privCol = RowMapper2.columnIndexOrThrow(cursor, "is_private")
                val pinnedCol = RowMapper2.columnIndexOrThrow(cursor, "is_pinned")
                val createdCol = RowMapper2.columnIndexOrThrow(cursor, "created_at")
                val updatedCol = RowMapper2.columnIndexOrThrow(cursor, "updated_at")
                val syncCol = RowMapper2.columnIndexOrThrow(cursor, "sync_status")
                val localModCol = RowMapper2.columnIndexOrThrow(cursor, "local_modified_at")
                val thumbCol = RowMapper2.columnIndexOrThrow(cursor, "thumbnail_url")
                val readingCol = RowMapper2.columnIndexOrThrow(cursor, "reading_time_minutes")
                val contentCol = RowMapper2.columnIndexOrThrow(cursor, "content_type")
                val siteCol = RowMapper2.columnIndexOrThrow(cursor, "site_name")
                val excerptCol = RowMapper2.columnIndexOrThrow(cursor, "excerpt")
                val linkCheckCol = RowMapper2.columnIndexOrThrow(cursor, "link_check_status")
                val failCntCol = RowMapper2.columnIndexOrThrow(cursor, "fail_count")
                val lastHealthCol = RowMapper2.columnIndexOrThrow(cursor, "last_health_check")
                val excludedCol = RowMapper2.columnIndexOrThrow(cursor, "excluded_from_health_check")
                val readerCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content")
                val readerCachedCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content_fetched_at")
                val result = ArrayList<LinkEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val de = dao
                    val idVal = cursor.getInt(id)
                    val url = cursor.getString(urlCol)
                    val title = cursor.getString(titleCol)
                    val desc = cursor.getString(descCol)
                    val tagsStr = cursor.getString(tagsCol)
                    val tagsList = de.converters.decodeStringList(tagsStr)
                    val priv = cursor.getInt(privCol) != 0
                    val pinned = cursor.getInt(pinnedCol) != 0
                    val createdAt = cursor.getLong(createdCol)
                    val updatedAt = cursor.getLong(updatedCol)
                    val syncVal = Converters.parseSyncStatus(cursor.getString(syncCol))
                    val localModified = cursor.getLong(localModCol)
                    val thumbVal = if (cursor.isNull(thumbCol)) null else cursor.getString(thumbCol)
                    val readingTime = if (cursor.isNull(readingCol)) null else cursor.getInt(readingCol)
                    val contentTypeVal = Converters.parseContentType(cursor.getString(contentCol))
                    val siteVal = if (cursor.isNull(siteCol)) null else cursor.getString(siteCol)
                    val excerptVal = if (cursor.isNull(excerptCol)) null else cursor.getString(excerptCol)
                    val linkCheckVal = LinkDaoImpl.stringToLinkCheckStatus(cursor.getString(linkCheckCol))
                    val failCount = cursor.getInt(failCntCol)
                    val lastHealth = cursor.getLong(lastHealthCol)
                    val excluded = cursor.getInt(excludedCol) != 0
                    val readerContent = if (cursor.isNull(readerCol)) null else cursor.getString(readerCol)
                    val readerCached = cursor.getLong(readerCachedCol)
                    result.add(
                        LinkEntity(
                            idVal, url, title, desc, tagsList, priv, pinned, createdAt, updatedAt, syncVal, localModified, thumbVal, readingTime, contentTypeVal, siteVal, excerptVal, linkCheckVal, failCount, lastHealth, excluded, readerContent, readerCached
                        )
                    )
                }
                return result
            }
            2 -> {
                val id = RowMapper2.columnIndexOrThrow(cursor, "id")
                val urlCol = RowMapper2.columnIndexOrThrow(cursor, "url")
                val titleCol = RowMapper2.columnIndexOrThrow(cursor, "title")
                val descCol = RowMapper2.columnIndexOrThrow(cursor, "description")
                val tagsCol = RowMapper2.columnIndexOrThrow(cursor, "tags")
                val privCol = RowMapper2.columnIndexOrThrow(cursor, "is_private")
                val pinnedCol = RowMapper2.columnIndexOrThrow(cursor, "is_pinned")
                val createdCol = RowMapper2.columnIndexOrThrow(cursor, "created_at")
                val updatedCol = RowMapper2.columnIndexOrThrow(cursor, "updated_at")
                val syncCol = RowMapper2.columnIndexOrThrow(cursor, "sync_status")
                val localModCol = RowMapper2.columnIndexOrThrow(cursor, "local_modified_at")
                val thumbCol = RowMapper2.columnIndexOrThrow(cursor, "thumbnail_url")
                val readingCol = RowMapper2.columnIndexOrThrow(cursor, "reading_time_minutes")
                val contentCol = RowMapper2.columnIndexOrThrow(cursor, "content_type")
                val siteCol = RowMapper2.columnIndexOrThrow(cursor, "site_name")
                val excerptCol = RowMapper2.columnIndexOrThrow(cursor, "excerpt")
                val linkCheckCol = RowMapper2.columnIndexOrThrow(cursor, "link_check_status")
                val failCntCol = RowMapper2.columnIndexOrThrow(cursor, "fail_count")
                val lastHealthCol = RowMapper2.columnIndexOrThrow(cursor, "last_health_check")
                val excludedCol = RowMapper2.columnIndexOrThrow(cursor, "excluded_from_health_check")
                val readerCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content")
                val readerCachedCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content_fetched_at")
                val result = ArrayList<LinkEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val de = dao
                    val idVal = cursor.getInt(id)
                    val url = cursor.getString(urlCol)
                    val title = cursor.getString(titleCol)
                    val desc = cursor.getString(descCol)
                    val tagsStr = cursor.getString(tagsCol)
                    val tagsList = de.converters.decodeStringList(tagsStr)
                    val priv = cursor.getInt(privCol) != 0
                    val pinned = cursor.getInt(pinnedCol) != 0
                    val createdAt = cursor.getLong(createdCol)
                    val updatedAt = cursor.getLong(updatedCol)
                    val syncVal = Converters.parseSyncStatus(cursor.getString(syncCol))
                    val localModified = cursor.getLong(localModCol)
                    val thumbVal = if (cursor.isNull(thumbCol)) null else cursor.getString(thumbCol)
                    val readingTime = if (cursor.isNull(readingCol)) null else cursor.getInt(readingCol)
                    val contentTypeVal = Converters.parseContentType(cursor.getString(contentCol))
                    val siteVal = if (cursor.isNull(siteCol)) null else cursor.getString(siteCol)
                    val excerptVal = if (cursor.isNull(excerptCol)) null else cursor.getString(excerptCol)
                    val linkCheckVal = LinkDaoImpl.stringToLinkCheckStatus(cursor.getString(linkCheckCol))
                    val failCount = cursor.getInt(failCntCol)
                    val lastHealth = cursor.getLong(lastHealthCol)
                    val excluded = cursor.getInt(excludedCol) != 0
                    val readerContent = if (cursor.isNull(readerCol)) null else cursor.getString(readerCol)
                    val readerCached = cursor.getLong(readerCachedCol)
                    result.add(
                        LinkEntity(
                            idVal, url, title, desc, tagsList, priv, pinned, createdAt, updatedAt, syncVal, localModified, thumbVal, readingTime, contentTypeVal, siteVal, excerptVal, linkCheckVal, failCount, lastHealth, excluded, readerContent, readerCached
                        )
                    )
                }
                return result
            }
            3 -> {
                val id = RowMapper2.columnIndexOrThrow(cursor, "id")
                val urlCol = RowMapper2.columnIndexOrThrow(cursor, "url")
                val titleCol = RowMapper2.columnIndexOrThrow(cursor, "title")
                val descCol = RowMapper2.columnIndexOrThrow(cursor, "description")
                val tagsCol = RowMapper2.columnIndexOrThrow(cursor, "tags")
                val privCol = RowMapper2.columnIndexOrThrow(cursor, "is_private")
                val pinnedCol = RowMapper2.columnIndexOrThrow(cursor, "is_pinned")
                val createdCol = RowMapper2.columnIndexOrThrow(cursor, "created_at")
                val updatedCol = RowMapper2.columnIndexOrThrow(cursor, "updated_at")
                val syncCol = RowMapper2.columnIndexOrThrow(cursor, "sync_status")
                val localModCol = RowMapper2.columnIndexOrThrow(cursor, "local_modified_at")
                val thumbCol = RowMapper2.columnIndexOrThrow(cursor, "thumbnail_url")
                val readingCol = RowMapper2.columnIndexOrThrow(cursor, "reading_time_minutes")
                val contentCol = RowMapper2.columnIndexOrThrow(cursor, "content_type")
                val siteCol = RowMapper2.columnIndexOrThrow(cursor, "site_name")
                val excerptCol = RowMapper2.columnIndexOrThrow(cursor, "excerpt")
                val linkCheckCol = RowMapper2.columnIndexOrThrow(cursor, "link_check_status")
                val failCntCol = RowMapper2.columnIndexOrThrow(cursor, "fail_count")
                val lastHealthCol = RowMapper2.columnIndexOrThrow(cursor, "last_health_check")
                val excludedCol = RowMapper2.columnIndexOrThrow(cursor, "excluded_from_health_check")
                val readerCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content")
                val readerCachedCol = RowMapper2.columnIndexOrThrow(cursor, "reader_content_fetched_at")
                val result = ArrayList<LinkEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val de = dao
                    val idVal = cursor.getInt(id)
                    val url = cursor.getString(urlCol)
                    val title = cursor.getString(titleCol)
                    val desc = cursor.getString(descCol)
                    val tagsStr = cursor.getString(tagsCol)
                    val tagsList = de.converters.decodeStringList(tagsStr)
                    val priv = cursor.getInt(privCol) != 0
                    val pinned = cursor.getInt(pinnedCol) != 0
                    val createdAt = cursor.getLong(createdCol)
                    val updatedAt = cursor.getLong(updatedCol)
                    val syncVal = Converters.parseSyncStatus(cursor.getString(syncCol))
                    val localModified = cursor.getLong(localModCol)
                    val thumbVal = if (cursor.isNull(thumbCol)) null else cursor.getString(thumbCol)
                    val readingTime = if (cursor.isNull(readingCol)) null else cursor.getInt(readingCol)
                    val contentTypeVal = Converters.parseContentType(cursor.getString(contentCol))
                    val siteVal = if (cursor.isNull(siteCol)) null else cursor.getString(siteCol)
                    val excerptVal = if (cursor.isNull(excerptCol)) null else cursor.getString(excerptCol)
                    val linkCheckVal = LinkDaoImpl.stringToLinkCheckStatus(cursor.getString(linkCheckCol))
                    val failCount = cursor.getInt(failCntCol)
                    val lastHealth = cursor.getLong(lastHealthCol)
                    val excluded = cursor.getInt(excludedCol) != 0
                    val readerContent = if (cursor.isNull(readerCol)) null else cursor.getString(readerCol)
                    val readerCached = cursor.getLong(readerCachedCol)
                    result.add(
                        LinkEntity(
                            idVal, url, title, desc, tagsList, priv, pinned, createdAt, updatedAt, syncVal, localModified, thumbVal, readingTime, contentTypeVal, siteVal, excerptVal, linkCheckVal, failCount, lastHealth, excluded, readerContent, readerCached
                        )
                    )
                }
                return result
            }
            4 -> {
                val result = ArrayList<LinkEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    // Each row goes to the DAO's shared mapper, with dao passed explicitly because
                    // cursorToLinkEntity is called statically.
                    result.add(LinkDaoImpl.cursorToLinkEntity(dao, cursor))
                }
                return result
            }
            else -> {
                // Any variant outside 0 to 4, including negative values, falls back to the same
                // per-row mapper as variant 4.
                val result = ArrayList<LinkEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    result.add(LinkDaoImpl.cursorToLinkEntity(dao, cursor))
                }
                return result
            }
        }
    }
}
