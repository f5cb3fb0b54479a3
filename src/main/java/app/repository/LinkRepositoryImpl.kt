/*
 * Keeps bookmarks in a local database through LinkDao and TagDao and reconciles them with a
 * Shaarli server through ShaarliApi, so screens read and page through local rows. Most edits
 * change the local row, give it a pending SyncStatus and then ask SyncManager to schedule sync
 * work; addLink instead tries the server first and falls back to a pending local row. Single reads
 * and tag reads prefer local data and fall back to the API. Pinning is stored as the "shaarli-pin"
 * tag and mirrored into the isPinned column, and TagDao usage counts are adjusted when links gain
 * or lose tags.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.sqlite.db.SimpleSQLiteQuery
import app.coroutine.SyncManager
import app.data.dao.LinkDao
import app.data.dao.TagDao
import app.data.mapper.toDomainModel
import repository.AddLinkResult
import repository.LinkRepository
import com.elnodor.data.api.ShaarliApi
import com.elnodor.data.dto.CreateLinkDto
import com.elnodor.data.dto.LinkDto
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.SyncStatus
import com.elnodor.data.local.entity.TagEntity
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.domain.model.SortDirection
import com.elnodor.domain.model.TagFilter
import com.elnodor.domain.model.TimeFilter
import com.elnodor.domain.model.VisibilityFilter
import com.elnodor.presentation.feed.LinkVerificationResult
import com.elnodor.presentation.feed.SearchParams
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * linkDao is not private because the companion's buildQuery reads it through its repo argument.
 * The paging helpers at the end also hand this instance to their query factories.
 */
class LinkRepositoryImpl(
    private val api: ShaarliApi,
    val linkDao: LinkDao,
    private val tagDao: TagDao,
    private val syncManager: SyncManager,
    private val moshi: Moshi
) : LinkRepository {

    companion object {
        /**
         * A single formatter is shared by parsing and formatting, and SimpleDateFormat keeps
         * mutable state, so every use below is wrapped in synchronized(dateFormat).
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        
        /**
         * A null, blank or unparseable date string yields the current time rather than an error,
         * so a server row always gets a timestamp.
         */
        private fun parseDate(dateStr: String?): Long {
            if (dateStr.isNullOrBlank()) return System.currentTimeMillis()
            return try {
                synchronized(dateFormat) { dateFormat.parse(dateStr) }?.time ?: System.currentTimeMillis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
        }

        /**
         * Returns null when the server omits id or url, and callers then skip storing it. A
         * missing title falls back to the url. The row is marked SYNCED because it came from the
         * server.
         */
        private fun LinkDto.toLinkEntity(): LinkEntity? {
            val idValue = id ?: return null
            val urlValue = url ?: return null
            return LinkEntity(
                id = idValue,
                url = urlValue,
                title = title ?: urlValue,
                description = description ?: "",
                tags = tags ?: emptyList(),
                isPrivate = isPrivate ?: false,
                isPinned = (tags?.contains("shaarli-pin") == true),
                createdAt = parseDate(created),
                updatedAt = parseDate(updated),
                syncStatus = SyncStatus.SYNCED
            )
        }

        /**
         * The when maps entity statuses to domain statuses one to one. It is used as an
         * expression, so adding an entity status without a branch stops compilation.
         */
        private fun LinkEntity.toShaarliLink(): ShaarliLink {
            return ShaarliLink(
                id = id,
                url = url,
                title = title,
                description = description,
                tags = tags,
                isPrivate = isPrivate,
                date = synchronized(dateFormat) { dateFormat.format(java.util.Date(createdAt)) },
                isPinned = isPinned,
                thumbnailUrl = thumbnailUrl,
                readingTime = readingTimeMinutes,
                contentType = contentType.name,
                siteName = siteName,
                linkCheckStatus = when (linkCheckStatus) {
                    LinkCheckStatus.VALID -> com.elnodor.domain.model.LinkCheckStatus.VALID
                    LinkCheckStatus.PENDING -> com.elnodor.domain.model.LinkCheckStatus.PENDING
                    LinkCheckStatus.BROKEN -> com.elnodor.domain.model.LinkCheckStatus.BROKEN
                },
                failCount = failCount,
                lastHealthCheck = lastHealthCheck,
            )
        }

        /**
         * Builds a dynamic SQL query from the given [filter] and returns the DAO's paging source for it.
         * Uses a raw SQLite query since the WHERE clause is built at runtime.
         */
        fun buildQuery(repo: LinkRepositoryImpl, filter: BookmarkFilter): PagingSource<Int, LinkEntity> {
            // Clauses and their bound values are appended in matching order, so the n-th ? gets
            // args[n]. For example, TODAY plus PUBLIC_ONLY gives "WHERE sync_status !=
            // 'PENDING_DELETE' AND created_at >= ? AND created_at < ? AND is_private = ?" with
            // args [start, end, 0].
            val where = mutableListOf<String>()
            val args = mutableListOf<Any>()

            // Always exclude pending-delete rows
            where.add("sync_status != 'PENDING_DELETE'")

            // Time filter
            when (filter.timeFilter) {
                // This builds a half-open range from local midnight to the next local midnight.
                // Adding one DAY_OF_YEAR rolls over month and year ends.
                TimeFilter.TODAY -> {
                    val cal = java.util.Calendar.getInstance()
                    cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
                    cal.set(java.util.Calendar.MINUTE, 0)
                    cal.set(java.util.Calendar.SECOND, 0)
                    cal.set(java.util.Calendar.MILLISECOND, 0)
                    val start = cal.timeInMillis
                    cal.add(java.util.Calendar.DAY_OF_YEAR, 1)
                    val end = cal.timeInMillis
                    where.add("created_at >= ? AND created_at < ?")
                    args.add(start)
                    args.add(end)
                }

                // The week starts on the default locale's first day of week. There is no upper
                // bound, so anything created after that start matches.
                TimeFilter.THIS_WEEK -> {
                    val cal = java.util.Calendar.getInstance()
                    cal.set(java.util.Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                    cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
                    cal.set(java.util.Calendar.MINUTE, 0)
                    cal.set(java.util.Calendar.SECOND, 0)
                    cal.set(java.util.Calendar.MILLISECOND, 0)
                    where.add("created_at >= ?")
                    args.add(cal.timeInMillis)
                }

                // This runs from local midnight on day 1 of the current month, also without an
                // upper bound.
                TimeFilter.THIS_MONTH -> {
                    val cal = java.util.Calendar.getInstance()
                    cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
                    cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
                    cal.set(java.util.Calendar.MINUTE, 0)
                    cal.set(java.util.Calendar.SECOND, 0)
                    cal.set(java.util.Calendar.MILLISECOND, 0)
                    where.add("created_at >= ?")
                    args.add(cal.timeInMillis)
                }

                else -> {}
            }

            // Visibility filter
            when (filter.visibilityFilter) {
                // is_private is compared as an integer, 0 for public and 1 for private.
                VisibilityFilter.PUBLIC_ONLY -> {
                    where.add("is_private = ?")
                    args.add(0)
                }

                VisibilityFilter.PRIVATE_ONLY -> {
                    where.add("is_private = ?")
                    args.add(1)
                }

                else -> {}
            }

            // Tag filter
            when (filter.tagFilter) {
                TagFilter.UNTAGGED -> {
                    // Untagged rows hold an empty JSON list, NULL or an empty string
                    where.add("(tags = '[]' OR tags IS NULL OR tags = '')")
                }

                else -> {}
            }

            // Build WHERE clause
            val whereClause = if (where.isNotEmpty()) {
                "WHERE " + where.joinToString(" AND ")
            } else ""

            // Build ORDER BY — pinned bookmarks first, then by sort direction
            val orderClause = when (filter.sortDirection) {
                // is_pinned DESC sorts rows with 1 before rows with 0. Pinned bookmarks therefore
                // lead in both directions, and only created_at flips.
                SortDirection.NEWEST_FIRST -> "ORDER BY is_pinned DESC, created_at DESC"
                SortDirection.OLDEST_FIRST -> "ORDER BY is_pinned DESC, created_at ASC"
            }

            // The WHERE clause always holds at least the sync_status condition, so the SQL is
            // never left with a dangling WHERE.
            val sql = "SELECT * FROM links $whereClause $orderClause"

            // The args are bound positionally into the query, never spliced into the SQL text.
            return repo.linkDao.getLinksPagingSource(SimpleSQLiteQuery(sql, args.toTypedArray()))
        }
    }

    /**
     * Stores a bookmark that has not reached the server yet as PENDING_CREATE and leaves upload to
     * the scheduled sync work. It always reports success unless a DAO call throws.
     */
    override suspend fun createLocalLink(
        url: String,
        title: String?,
        description: String?,
        tags: List<String>?,
        isPrivate: Boolean
    ): Result<Unit> {
        // The temporary id is negative. For example, millis ending in ...1234567 gives -1234567.
        // getLinkById, updateLink and deleteLink can then address the row before the server
        // assigns an id.
        val tempId = -(System.currentTimeMillis() % 10_000_000L).toInt()
        val tagsList = tags.orEmpty()
        val entity = LinkEntity(
            id = tempId,
            url = url,
            title = title ?: url,
            description = description.orEmpty(),
            tags = tagsList,
            isPrivate = isPrivate,
            isPinned = tagsList.contains("shaarli-pin"),
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            syncStatus = SyncStatus.PENDING_CREATE
        )
        linkDao.insertLink(entity)

        // Update tag usage counts
        tags?.forEach { tag ->
            val existingTag = tagDao.getTagByName(tag)
            if (existingTag != null) {
                tagDao.incrementOccurrences(tag)
            } else {
                tagDao.insertTag(TagEntity(tag, 1))
            }
        }

        // Sync is scheduled only after the row and tag counts are written, so the sync work sees
        // the pending row.
        syncManager.scheduleSyncWork()
        return Result.success(Unit)
    }

    /**
     * Returns Duplicate, NotFound or Success. Success covers a server insert, a local forced edit,
     * and any non-409 failure that was turned into a pending local row.
     */
    override suspend fun addLink(
        url: String,
        title: String?,
        description: String?,
        tags: List<String>?,
        isPrivate: Boolean,
        forceUpdate: Boolean,
        existingId: Int?
    ): AddLinkResult {
        return try {
            // A forced update needs existingId. It only edits the local row and marks it
            // PENDING_UPDATE (a row still PENDING_CREATE keeps that status), and makes no
            // network call here.
            if (forceUpdate && existingId != null) {
                val existing = linkDao.getLinkById(existingId) ?: return AddLinkResult.NotFound()
                // isPinned follows the new tag list when tags are given. When tags is null it
                // keeps the stored flag.
                val pinned = if (tags != null) tags.contains("shaarli-pin") else existing.isPinned
                val updated = existing.copy(
                    title = title ?: existing.title,
                    description = description ?: existing.description,
                    tags = tags ?: existing.tags,
                    isPrivate = isPrivate,
                    isPinned = pinned,
                    updatedAt = System.currentTimeMillis(),
                    syncStatus = if (existing.syncStatus == SyncStatus.PENDING_CREATE) {
                        SyncStatus.PENDING_CREATE
                    } else {
                        SyncStatus.PENDING_UPDATE
                    }
                )
                linkDao.updateLink(updated)
                syncManager.scheduleSyncWork()
                AddLinkResult.Success
            } else {
                // A local row with the same url short-circuits as Duplicate before any network
                // call.
                val existing = linkDao.getLinkByUrl(url)
                if (existing != null) {
                    return AddLinkResult.Duplicate(existing.id, existing.title)
                }
                // The server's response becomes the local row. If it lacks id or url, nothing is
                // stored locally, yet Success is still returned.
                val dto = api.addLink(CreateLinkDto(url, title, description, tags, isPrivate))
                val entity = dto.toLinkEntity()
                if (entity != null) {
                    linkDao.insertLink(entity)
                }
                AddLinkResult.Success
            }
        } catch (e: HttpException) {
            // A 409 is read as a server-side duplicate. When the error body is missing or fails to
            // parse as LinkDto, the result carries id 0 and a null title.
            if (e.code() == 409) {
                // The server reports the existing link in the error body
                val body = e.response()?.errorBody()?.string()
                val dto = if (!body.isNullOrBlank()) {
                    try {
                        moshi.adapter(LinkDto::class.java).fromJson(body)
                    } catch (parseError: Exception) {
                        null
                    }
                } else null
                AddLinkResult.Duplicate(dto?.id ?: 0, dto?.title)
            } else {
                // Any other HTTP status queues the link locally, so the caller still sees Success.
                createLocalLink(url, title, description, tags, isPrivate)
                AddLinkResult.Success
            }
        } catch (e: Exception) {
            // Every other exception also queues the link locally. This includes network errors and
            // failures from the DAO calls in the forced-update branch.
            createLocalLink(url, title, description, tags, isPrivate)
            AddLinkResult.Success
        }
    }

    /**
     * Removes a bookmark locally and, if the server already has it, leaves the server-side removal
     * to sync.
     */
    override suspend fun deleteLink(id: Int): Result<Unit> {
        val link = linkDao.getLinkById(id) ?: return Result.failure(Exception("Link not found"))
        // A PENDING_CREATE row never reached the server, so it is deleted outright. Other rows are
        // flagged PENDING_DELETE, which buildQuery and getLinksByTag filter out until sync removes
        // them.
        if (link.syncStatus == SyncStatus.PENDING_CREATE) {
            // Never sent to the server, so it can be removed right away
            linkDao.deleteLinkById(id)
        } else {
            linkDao.markForDeletion(id)
            syncManager.scheduleSyncWork()
        }
        // Tag counts are decremented for each of the link's tags in both branches.
        for (tag in link.tags) {
            tagDao.decrementOccurrences(tag)
        }
        return Result.success(Unit)
    }

    override suspend fun getAllLinks(): Result<List<ShaarliLink>> {
        return try {
            // Only local rows are read here. A DAO failure becomes Result.failure instead of
            // propagating.
            Result.success(linkDao.getAllLinks().map { it.toShaarliLink() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A local row wins. Otherwise the server copy is fetched, cached with insertLink, and
     * returned, so a later call is served locally.
     */
    override suspend fun getLink(id: Int): Result<ShaarliLink> {
        val local = linkDao.getLinkById(id)
        if (local != null) {
            return Result.success(local.toShaarliLink())
        }
        return try {
            val dto = api.getLink(id)
            val entity = dto.toLinkEntity()
                ?: return Result.failure(Exception("Invalid link data from server"))
            linkDao.insertLink(entity)
            Result.success(entity.toShaarliLink())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The tag is matched as a quoted string inside the stored tags text. For example, "kotlin"
     * becomes %"kotlin"%, so a tag "kotlinx" does not match.
     */
    override suspend fun getLinksByTag(tag: String): Result<List<ShaarliLink>> {
        return try {
            val query = SimpleSQLiteQuery(
                "SELECT * FROM links WHERE tags LIKE ? AND sync_status != 'PENDING_DELETE' ORDER BY is_pinned DESC, created_at DESC LIMIT 100",
                arrayOf("%\"$tag\"%")
            )
            val localLinks = linkDao.getLinksByRawQuery(query)
            if (localLinks.isNotEmpty()) {
                return Result.success(localLinks.map { it.toShaarliLink() })
            }
            val remoteLinks = api.getLinksByTag(tag, 0, 100)
            Result.success(remoteLinks.mapNotNull { it.toDomainModel() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getTags(): Result<List<ShaarliTag>> {
        // firstOrNull takes just the first emission of the tag Flow. A non-empty local list is
        // returned without contacting the server.
        val localTags = tagDao.getAllTags().firstOrNull()
        if (!localTags.isNullOrEmpty()) {
            return Result.success(localTags.map { ShaarliTag(it.name, it.occurrences) })
        }
        return try {
            // On an empty local table, up to 500 tags are fetched and stored with their server
            // counts.
            val remoteTags = api.getTags(0, 500)
            val tags = remoteTags.map { ShaarliTag(it.name, it.occurrences) }
            tagDao.insertTags(tags.map { TagEntity(it.name, it.occurrences) })
            Result.success(remoteTags.map { ShaarliTag(it.name, it.occurrences) })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Null title, description or tags keep the stored values, while url and isPrivate are always
     * replaced. The row is then left for sync to push.
     */
    override suspend fun updateLink(
        id: Int,
        url: String,
        title: String?,
        description: String?,
        tags: List<String>?,
        isPrivate: Boolean
    ): Result<Unit> {
        val entity = linkDao.getLinkById(id) ?: return Result.failure(Exception("Link not found"))
        val newTitle = title ?: entity.title
        val newDescription = description ?: entity.description
        val newTags = tags ?: entity.tags
        // isPinned is recomputed only when a new tag list is supplied.
        val pinned = if (tags != null) tags.contains("shaarli-pin") else entity.isPinned
        val now = System.currentTimeMillis()
        // A link that was never synced stays pending creation
        val status = if (entity.syncStatus != SyncStatus.PENDING_CREATE) {
            SyncStatus.PENDING_UPDATE
        } else {
            SyncStatus.PENDING_CREATE
        }
        val updated = entity.copy(
            url = url,
            title = newTitle,
            description = newDescription,
            tags = newTags,
            isPrivate = isPrivate,
            isPinned = pinned,
            updatedAt = now,
            syncStatus = status
        )
        linkDao.updateLink(updated)
        syncManager.scheduleSyncWork()
        return Result.success(Unit)
    }

    /**
     * Pinning toggles the "shaarli-pin" tag and then reuses updateLink. That call derives isPinned
     * from the new list and marks the row pending, so the pin reaches the server as a tag change.
     */
    override suspend fun togglePin(id: Int): Result<Unit> {
        val link = linkDao.getLinkById(id) ?: return Result.failure(Exception("Link not found"))
        val tags = if (link.isPinned) link.tags - "shaarli-pin" else link.tags + "shaarli-pin"
        return updateLink(id, link.url, null, null, tags, link.isPrivate)
    }

    /**
     * Stores content type and site name, then merges suggested tags. It never schedules sync work
     * itself.
     */
    override suspend fun updateLinkMetadata(
        id: Int,
        contentType: String?,
        siteName: String?,
        suggestedTags: List<String>?
    ): Result<Unit> {
        return try {
            // A null or unrecognised type name falls back to ContentType.UNKNOWN instead of
            // failing the call.
            val type = try {
                if (contentType != null) ContentType.valueOf(contentType) else ContentType.UNKNOWN
            } catch (e: Exception) {
                ContentType.UNKNOWN
            }
            linkDao.updateContentInfo(id, type, siteName, System.currentTimeMillis())

            // Content info is written even when there are no tags to merge or the link is gone,
            // and both cases still report success.
            if (suggestedTags.isNullOrEmpty()) return Result.success(Unit)
            val link = linkDao.getLinkById(id) ?: return Result.success(Unit)

            // Merge the new tags into the link's tags and update tag usage counts
            val mergedTags = link.tags.toMutableList()
            var changed = false
            // Only tags not already on the link are added. Counts are adjusted for those tags
            // alone, and updateTags runs only if at least one was added.
            for (tag in suggestedTags) {
                if (mergedTags.contains(tag)) continue
                mergedTags.add(tag)
                changed = true
                val existingTag = tagDao.getTagByName(tag)
                if (existingTag != null) {
                    tagDao.incrementOccurrences(tag)
                } else {
                    tagDao.insertTag(TagEntity(tag, 1))
                }
            }
            if (changed) {
                linkDao.updateTags(id, mergedTags)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * There are 30 rows per page. With no placeholders, the list holds only loaded items.
     */
    private val pagingConfig = PagingConfig(pageSize = 30, enablePlaceholders = false)

    /**
     * Each search word has double quotes stripped and becomes a quoted prefix term. For example,
     * "foo  bar" becomes "foo*" "bar*", and the empty piece from the double space is filtered out.
     */
    override fun getPagedLinks(params: SearchParams): Flow<PagingData<LinkEntity>> =
        Pager(pagingConfig) {
            // Search words go through the full-text index, each word as a prefix; the source is
            // chosen by FeedActionLambda's case 0 (collection, search, tags, default filter).
            val query = params.query.split(' ').map { it.replace("\"", "").trim() }
                .filter { it.isNotEmpty() }.joinToString(" ") { "\"$it*\"" }
            // Pager calls this block for each new source generation, so a fresh source is built
            // per invalidation. The cast assumes the factory returns a PagingSource over
            // LinkEntity.
            @Suppress("UNCHECKED_CAST")
            FeedActionLambda(0, params.collectionId, this, query, params.tags, params.filter)() as PagingSource<Int, LinkEntity>
        }.flow

    /**
     * This exposes the private entity-to-domain mapping to callers outside the companion.
     */
    override fun toLinkItem(link: LinkEntity): ShaarliLink = link.toShaarliLink()

    /**
     * The kind number selects the query inside LinkQueryFactory, and the two callers below use 0
     * and 1. Each page's entities are mapped to ShaarliLink.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pagedLinks(kind: Int): Flow<PagingData<ShaarliLink>> =
        Pager(pagingConfig) { LinkQueryFactory(this, kind).invoke() as PagingSource<Int, LinkEntity> }
            .flow.map { page -> page.map { it.toShaarliLink() } }

    override fun pagedDeadLinks(): Flow<PagingData<ShaarliLink>> = pagedLinks(0)

    override fun pagedPinnedLinks(): Flow<PagingData<ShaarliLink>> = pagedLinks(1)

    /**
     * The client is built on the first check and reused, with 10-second connect and read timeouts.
     */
    private val checkClient by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
    }

    /**
     * A HEAD request runs on the IO dispatcher. Any final status below 400 counts as Ok, and
     * anything else as Broken with its code. The use block closes the response.
     */
    override suspend fun verifyLink(link: LinkEntity): LinkVerificationResult = withContext(Dispatchers.IO) {
        try {
            checkClient.newCall(Request.Builder().url(link.url).head().build()).execute().use { response ->
                if (response.code < 400) LinkVerificationResult.Ok else LinkVerificationResult.Broken(response.code)
            }
        } catch (e: IOException) {
            // IOException covers network failures and timeouts. IllegalArgumentException covers a
            // url that Request.Builder rejects. Both become Error, and other exceptions propagate.
            LinkVerificationResult.Error(e.message)
        } catch (e: IllegalArgumentException) {
            LinkVerificationResult.Error(e.message)
        }
    }
}
