/*
 * Declares the link operations the app uses, with several default methods that only forward under
 * another name: saveLink to addLink, getLinks to getAllLinks, addTagsToLink to updateLinkMetadata.
 * Edits are written locally and pushed by the sync; in SyncTest updateLink leaves a link
 * PENDING_UPDATE until executeFullSync runs.
 */
package repository

import androidx.paging.PagingData
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.feed.LinkVerificationResult
import com.elnodor.presentation.feed.SearchParams
import kotlinx.coroutines.flow.Flow

/**
 * The links: the local Room copy first, the Shaarli server behind it through the sync.
 * LinkRepositoryImpl implements it.
 */
interface LinkRepository {

    /** Stores the link locally as PENDING_CREATE; the next sync sends it. */
    suspend fun createLocalLink(url: String, title: String?, description: String?, tags: List<String>?, isPrivate: Boolean): Result<Unit>

    /**
     * In SyncTest a new URL is sent at once and stored SYNCED. A URL already stored locally comes
     * back as Duplicate without asking the server, and the server's 409 for a URL only it holds
     * becomes Duplicate with that link's id and title. forceUpdate with existingId rewrites that
     * link instead, even one still waiting for its first sync.
     */
    suspend fun addLink(
        url: String,
        title: String?,
        description: String?,
        tags: List<String>?,
        isPrivate: Boolean,
        forceUpdate: Boolean = false,
        existingId: Int? = null
    ): AddLinkResult

    suspend fun saveLink(
        url: String,
        title: String?,
        description: String?,
        tags: List<String>?,
        isPrivate: Boolean,
        force: Boolean,
        existingId: Int?
    ): AddLinkResult = addLink(url, title, description, tags, isPrivate, force, existingId)

    /**
     * The deletion is pushed at the next sync; a 404 from the server there still completes it, and
     * the local row is removed.
     */
    suspend fun deleteLink(id: Int): Result<Unit>

    suspend fun getAllLinks(): Result<List<ShaarliLink>>

    suspend fun getLinks(): Result<List<ShaarliLink>> = getAllLinks()

    suspend fun getLink(id: Int): Result<ShaarliLink>

    suspend fun getLinksByTag(tag: String): Result<List<ShaarliLink>>

    suspend fun getTags(): Result<List<ShaarliTag>>

    suspend fun updateLink(id: Int, url: String, title: String?, description: String?, tags: List<String>?, isPrivate: Boolean): Result<Unit>

    /** Pins or unpins through the `shaarli-pin` tag, which the next sync pushes. */
    suspend fun togglePin(id: Int): Result<Unit>

    suspend fun updateLinkMetadata(id: Int, contentType: String?, siteName: String?, suggestedTags: List<String>?): Result<Unit>

    /**
     * newTags is passed on as suggestedTags.
     */
    suspend fun addTagsToLink(id: Int, contentType: String?, siteName: String?, newTags: List<String>?): Result<Unit> =
        updateLinkMetadata(id, contentType, siteName, newTags)

    /** The feed's pages: a collection's links, a full-text search, or the filtered list. */
    fun getPagedLinks(params: SearchParams): Flow<PagingData<LinkEntity>>

    fun toLinkItem(link: LinkEntity): ShaarliLink

    /** Links the health check found broken, most recently checked first. */
    fun pagedDeadLinks(): Flow<PagingData<ShaarliLink>>

    /** Pinned links, newest first. */
    fun pagedPinnedLinks(): Flow<PagingData<ShaarliLink>>

    /** Asks the link's address now (HTTP HEAD, redirects followed). */
    suspend fun verifyLink(link: LinkEntity): LinkVerificationResult
}
