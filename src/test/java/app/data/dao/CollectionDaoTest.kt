/*
 * Tests the collection DAO against a fresh in-memory database for each test instance. Links are
 * first inserted through the link DAO, then collections are created and links are attached through
 * the join calls. Results are read back through both DAOs. The database is closed after each test,
 * so nothing carries over between tests.
 */
package app.data.dao

import androidx.paging.PagingSource
import com.elnodor.data.local.entity.CollectionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionDaoTest {
    private val db = inMemoryDatabase()
    private val dao = db.collectionDao()

    @After
    fun close() = db.close()

    /**
     * Gives each collection equal createdAt and updatedAt, which is why the full-entity comparison
     * below ends in two identical values.
     */
    private fun collection(name: String, sortOrder: Int, createdAt: Long) =
        CollectionEntity(name = name, icon = "📁", sortOrder = sortOrder, createdAt = createdAt, updatedAt = createdAt)

    @Test
    fun collectionsKeepTheirLinksAndCounts() = runBlocking {
        db.linkDao().insertLinks(listOf(link(1), link(2), link(3)))
        val readingId = dao.insertCollection(collection("Lecture", 1, 10))
        val workId = dao.insert(collection("Travail", 0, 20))
        dao.addLinkToCollection(readingId, 1)
        dao.addLinkToCollection(readingId, 3)
        dao.addLinkToCollection(workId, 2)

        // "Travail" has sortOrder 0 and also the later createdAt of 20, so this expected order
        // fits both ascending sortOrder and newest first.
        assertEquals(listOf("Travail", "Lecture"), dao.getCollections().first().map { it.name })
        assertEquals(2, dao.getCollectionLinkCount(readingId))
        assertEquals(listOf(1, 3), dao.getLinkIds(readingId).sorted())
        val page = dao.let { db.linkDao().getLinksForCollectionPaged(readingId) }
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Link 3 (createdAt 3000) comes before link 1 (createdAt 1000), so the paged collection
        // query is expected to list the newest first.
        assertEquals(listOf(3, 1), page.data.map { it.id })

        // Clearing one collection must leave the other collection's join rows intact, hence the
        // second count.
        dao.clearCollectionLinks(readingId)
        assertEquals(0, dao.getCollectionLinkCount(readingId))
        assertEquals(1, dao.getCollectionLinkCount(workId))
    }

    @Test
    fun collectionIsFoundByNameUpdatedAndDeleted() = runBlocking {
        val id = dao.insertCollection(collection("Smart", 0, 5).copy(isSmart = true, query = "kotlin"))
        val stored = dao.getByName("Smart")!!
        // Positional arguments: the two nulls are fields the helper leaves unset, and the trailing
        // 5, 5 are the equal created and updated times.
        assertEquals(CollectionEntity(id, "Smart", null, "📁", null, true, "kotlin", 0, 5, 5), stored)

        dao.updateCollection(stored.copy(description = "tags", sortOrder = 3))
        assertEquals("tags", dao.getByName("Smart")!!.description)

        dao.deleteCollection(id)
        assertNull(dao.getByName("Smart"))
    }
}
