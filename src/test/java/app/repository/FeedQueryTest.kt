/*
 * Calls FeedActionLambda with case 0 to get the feed's PagingSource, loads one refresh page of up
 * to 50 rows, and compares the link ids in the order returned. One test seeds four links and one
 * collection. It checks that a collection beats search and search beats tags, that every listed
 * tag must match, and how BookmarkFilter's sort, visibility and tag filters change the result.
 */
package app.repository

import androidx.paging.PagingSource
import app.data.dao.link
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.CollectionLinkCrossRef
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.SortDirection
import com.elnodor.domain.model.TagFilter
import com.elnodor.domain.model.VisibilityFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ShaarliApp

/** The feed's paged query (FeedActionLambda case 0): which source wins, and how each filter narrows it. */
@RunWith(RobolectricTestRunner::class)
class FeedQueryTest {
    private val app = ShaarliApp()

    @After
    fun close() = app.close()

    /**
     * Invokes the lambda directly and casts its result to a PagingSource of LinkEntity. A 50-row
     * page holds every seeded link, so the ids come from a single load.
     */
    private fun ids(collectionId: Long? = null, query: String? = null, tags: String? = null, filter: BookmarkFilter = BookmarkFilter.DEFAULT): List<Int> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val source = FeedActionLambda(0, collectionId, app.repository, query, tags, filter)() as PagingSource<Int, LinkEntity>
        val page = source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        page.data.map { it.id }
    }

    @Test
    fun collectionWinsOverSearchWhichWinsOverTagsAndTagsMustAllMatch() = runBlocking {
        val dao = app.db.linkDao()
        dao.insertLinks(listOf(
            link(1, title = "Kotlin coroutines", tags = listOf("android", "kotlin")),
            link(2, title = "Jetpack", tags = listOf("android")),
            link(3, title = "Recettes", tags = listOf("cuisine")).copy(isPrivate = true),
            link(4, title = "Sans tag", pinned = true),
        ))
        val collectionId = app.db.collectionDao().insertCollection(CollectionEntity(name = "Lire", icon = "📚", createdAt = 1, updatedAt = 1))
        app.db.collectionDao().insertCollectionLink(CollectionLinkCrossRef(collectionId, 3))

        // With a collection id, the query and tags are ignored. Only link 3, the collection's
        // member, comes back, although it is neither tagged android nor titled Kotlin.
        assertEquals(listOf(3), ids(collectionId = collectionId, query = "\"Kotlin*\"", tags = "android"))
        // The search wins over the tags: cuisine would select link 3, but the Kotl prefix matches
        // only link 1's title.
        assertEquals(listOf(1), ids(query = "\"Kotl*\"", tags = "cuisine"))
        // Extra spaces and a repeated tag leave the result unchanged, and only link 1 carries both
        // android and kotlin.
        assertEquals(listOf(1), ids(tags = " android  kotlin android "))
        assertEquals(listOf(2, 1), ids(tags = "android"))
        // Blank tags fall back to the default filter: pinned first, then newest first.
        assertEquals(listOf(4, 3, 2, 1), ids(tags = "  "))
        // Oldest first still keeps pinned link 4 on top and reverses the order of the others.
        assertEquals(listOf(4, 1, 2, 3), ids(filter = BookmarkFilter(sortDirection = SortDirection.OLDEST_FIRST)))
        // PRIVATE_ONLY keeps link 3, the only link inserted with isPrivate set.
        assertEquals(listOf(3), ids(filter = BookmarkFilter(visibilityFilter = VisibilityFilter.PRIVATE_ONLY)))
        // UNTAGGED keeps link 4, the only link inserted without tags.
        assertEquals(listOf(4), ids(filter = BookmarkFilter(tagFilter = TagFilter.UNTAGGED)))
    }
}
