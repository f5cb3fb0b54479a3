/*
 * Tests the link DAO on an in-memory database. It covers round trips through the type converters,
 * the sync-status changes that local edits make, the health-check counters and the paging sources.
 * Rows come from the shared link helper, whose createdAt grows with the id, so the ordering
 * assertions follow from the ids. Freshly inserted links count as synced, as the synced-ids check
 * shows for link 3.
 */
package app.data.dao

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.SyncStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkDaoTest {
    private val db = inMemoryDatabase()
    private val dao = db.linkDao()

    @After
    fun close() = db.close()

    /**
     * Runs a single refresh load with no key and no placeholders; an error result would fail the
     * cast and so fail the test.
     */
    private suspend fun page(source: PagingSource<Int, LinkEntity>, loadSize: Int): List<LinkEntity> {
        val result = source.load(PagingSource.LoadParams.Refresh(null, loadSize, false))
        return (result as PagingSource.LoadResult.Page).data
    }

    @Test
    fun linkRoundTripsThroughTheConverters() = runBlocking {
        // Sets enum fields, a tag containing a space and a nullable field, so that each converter
        // has something to write and read back.
        val stored = link(1, tags = listOf("kotlin", "web dev")).copy(
            syncStatus = SyncStatus.PENDING_CREATE, contentType = ContentType.VIDEO,
            linkCheckStatus = LinkCheckStatus.BROKEN, failCount = 2, siteName = null, readingTimeMinutes = 4
        )
        dao.insertLink(stored)

        assertEquals(stored, dao.getLinkById(1))
        assertEquals(stored, dao.getLinkByUrl("https://site1.example/"))
        assertEquals(listOf(stored), dao.getLinksBySyncStatus(SyncStatus.PENDING_CREATE))
        assertNull(dao.getLinkById(2))
    }

    @Test
    fun localEditsSetTheSyncStatusThatTheNextSyncReads() = runBlocking {
        dao.insertLinks(listOf(link(1, tags = listOf("a")), link(2), link(3)))
        dao.updateTags(1, listOf("a", "b"), 42L)
        dao.markForDeletion(2)

        val tagged = dao.getLinkById(1)!!
        assertEquals(listOf("a", "b"), tagged.tags)
        assertEquals(SyncStatus.PENDING_UPDATE, tagged.syncStatus)
        assertEquals(42L, tagged.localModifiedAt)
        // Link 2 is pending deletion, so it is left out, and link 3 comes before link 1 because
        // its createdAt is later.
        assertEquals(listOf(3, 1), dao.getNonDeletedLinks().map { it.id })
        assertEquals(1, dao.countLinksByTag("b"))
        // Two rows are pending: link 1 awaits an update and link 2 awaits deletion.
        assertEquals(2, dao.getPendingSyncCount().first())

        dao.markAsSynced(1)
        // Only SYNCED rows go: the one pending deletion stays until the server confirms it.
        dao.deleteByIds(listOf(1, 2))
        assertEquals(listOf(2, 3), dao.getAllLinks().map { it.id }.sorted())
        // Link 1 is gone and link 2 is still pending deletion, so only link 3 reports as synced.
        assertEquals(listOf(3), dao.getSyncedLinkIds())
    }

    @Test
    fun healthCheckResultsFeedTheSettingsCounters() = runBlocking {
        dao.insertLinks(listOf(link(1), link(2), link(3).copy(url = "note://n3")))
        dao.updateHealthCheck(1, LinkCheckStatus.BROKEN, 3, 500L)
        dao.updateHealthCheck(2, LinkCheckStatus.VALID, 0, 700L)

        assertEquals(LinkCheckStatus.BROKEN, dao.getLinkById(1)!!.linkCheckStatus)
        assertEquals(3, dao.getLinkById(1)!!.failCount)
        assertEquals(2, dao.getTotalBookmarksCount().first())
        // Only links 1 and 2 received a check, and of those only the BROKEN one counts as dead.
        assertEquals(2, dao.getTestedBookmarksCount().first())
        assertEquals(1, dao.getDeadLinksCount().first())
        // The last check time is the later of 500 and 700.
        assertEquals(700L, dao.getLastHealthCheckTime().first())

        dao.excludeFromHealthCheck(listOf(1, 2))
        assertEquals(listOf(true, true), dao.getLinksByIds(setOf(1, 2)).map { it.excludedFromHealthCheck })
    }

    @Test
    fun pagedQueriesReturnRowsInTheOrderTheSqlGives() = runBlocking {
        dao.insertLinks(listOf(link(1, "Kotlin flows"), link(2, "Paging"), link(3, "Kotlin paging", pinned = true), link(4, "Other")))
        // The raw query skips rows pending deletion and puts pinned links first, then the newest.
        val query = SimpleSQLiteQuery("SELECT * FROM links WHERE sync_status != ? ORDER BY is_pinned DESC, created_at DESC", arrayOf("PENDING_DELETE"))

        // Pinned link 3 leads, then links 4 and 2 by createdAt; the load size of 3 cuts off link
        // 1.
        assertEquals(listOf(3, 4, 2), page(dao.getLinksPagingSource(query), 3).map { it.id })
        // The search matches "Kotlin" in titles regardless of case, giving links 3 and 1; link 3
        // is both pinned and newer.
        assertEquals(listOf(3, 1), page(dao.getLinksPaged("kotlin"), 10).map { it.id })
    }
}
