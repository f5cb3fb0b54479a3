/*
 * Exercises the link repository, the two-way sync and the sync worker against a real ShaarliServer
 * inside ShaarliApp. Tests write through app.repository or the collection DAO, run
 * app.syncManager.executeFullSync, and compare the local Room rows with what app.api reads back
 * from the server. Changes made directly through app.api bypass the app and play the part of edits
 * made elsewhere.
 */
package app.coroutine

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import android.content.Context
import android.os.Looper
import com.elnodor.data.dto.CreateLinkDto
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.SyncStatus
import com.elnodor.data.sync.SyncWorker
import com.elnodor.data.sync.SyncWorker_Factory
import com.elnodor.presentation.collections.CollectionsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AddLinkResult
import retrofit2.HttpException
import testing.ShaarliApp

/** The link repository and the two-way sync against the real Shaarli server. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * JUnit builds a new SyncTest for each test method, so every test gets its own ShaarliApp,
     * database and server.
     */
    private val app = ShaarliApp()
    private val linkDao = app.db.linkDao()

    @After
    fun close() = app.close()

    @Test
    fun addedLinkReachesTheServerAndTheSameUrlIsADuplicate() = runBlocking {
        val result = app.repository.addLink("https://kotlinlang.org/", "Kotlin", "langage", listOf("dev", "kotlin"), false)
        assertEquals(AddLinkResult.Success, result)
        val onServer = app.serverLinks().single()
        assertEquals("https://kotlinlang.org/", onServer.url)
        assertEquals(listOf("dev", "kotlin"), onServer.tags)
        // The server's id is also the local id, and the link is SYNCED at once, without a full
        // sync.
        assertEquals(SyncStatus.SYNCED, linkDao.getLinkById(onServer.id!!)!!.syncStatus)

        // Known locally: answered without the server.
        assertEquals(AddLinkResult.Duplicate(onServer.id!!, "Kotlin"), app.repository.addLink("https://kotlinlang.org/", null, null, null, false))
        // Known only by the server: its 409 names the existing link.
        val serverOnly = app.api.addLink(CreateLinkDto("https://example.org/page", "Page"))
        assertEquals(AddLinkResult.Duplicate(serverOnly.id!!, "Page"), app.repository.addLink("https://example.org/page", null, null, null, false))
    }

    @Test
    fun editsAndDeletesArePushedAndA404CountsAsDeleted() = runBlocking {
        app.repository.addLink("https://a.example/", "A", null, listOf("x"), false)
        app.repository.addLink("https://b.example/", "B", null, null, false)
        // Sorting by URL makes a the a.example link and b the b.example one.
        val (a, b) = app.serverLinks().sortedBy { it.url }

        app.repository.updateLink(a.id!!, a.url!!, "A edited", "new text", listOf("x", "y"), true)
        app.repository.deleteLink(b.id!!)
        // The edit stays local until the sync runs.
        assertEquals(SyncStatus.PENDING_UPDATE, linkDao.getLinkById(a.id!!)!!.syncStatus)
        assertEquals(Success, app.syncManager.executeFullSync())

        val edited = app.api.getLink(a.id!!)
        assertEquals("A edited", edited.title)
        assertEquals(listOf("x", "y"), edited.tags)
        assertEquals(true, edited.isPrivate)
        // runCatching captures the HttpException so that its status code can be compared.
        assertEquals(404, runCatching { app.api.getLink(b.id!!) }.exceptionOrNull().let { (it as HttpException).code() })
        // After a successful push, the deleted row is removed locally too.
        assertNull(linkDao.getLinkById(b.id!!))

        // Deleted on the server meanwhile: the local deletion still completes.
        app.api.deleteLink(a.id!!)
        app.repository.deleteLink(a.id!!)
        app.syncManager.executeFullSync()
        assertNull(linkDao.getLinkById(a.id!!))
    }

    @Test
    fun fullSyncPullsServerLinksAndDropsThoseDeletedThere() = runBlocking {
        val kept = app.api.addLink(CreateLinkDto("https://kept.example/", "Kept", tags = listOf("t")))
        val gone = app.api.addLink(CreateLinkDto("https://gone.example/", "Gone"))
        assertEquals(Success, app.syncManager.executeFullSync())
        // Both server links are pulled into Room.
        assertEquals(setOf(kept.id, gone.id), linkDao.getAllLinks().map { it.id }.toSet())
        // The pulled tag also fills the tags table.
        assertEquals(listOf("t"), app.db.contentDao().observeTags().first().map { it.name })

        app.api.deleteLink(gone.id!!)
        app.syncManager.executeFullSync()
        // A link deleted on the server disappears locally at the next full sync.
        assertEquals(listOf(kept.id), linkDao.getAllLinks().map { it.id })
    }

    @Test
    fun pinTogglesTheTagOnBothSides() = runBlocking {
        app.repository.addLink("https://pin.example/", "Pin", null, listOf("a"), false)
        val id = app.serverLinks().single().id!!

        app.repository.togglePin(id)
        // isPinned changes locally at once; the tag reaches the server only with the sync.
        assertTrue(linkDao.getLinkById(id)!!.isPinned)
        app.syncManager.executeFullSync()
        // The pin tag is appended after the existing tags.
        assertEquals(listOf("a", "shaarli-pin"), app.api.getLink(id).tags)

        app.repository.togglePin(id)
        app.syncManager.executeFullSync()
        assertEquals(listOf("a"), app.api.getLink(id).tags)
        assertEquals(false, linkDao.getLinkById(id)!!.isPinned)
    }

    @Test
    fun collectionsConfigGoesToAPrivateBookmarkAndComesBack() = runBlocking {
        app.repository.addLink("https://c.example/", "C", null, null, false)
        val linkId = app.serverLinks().single().id!!
        val collections = app.db.collectionDao()
        val id = collections.insertCollection(CollectionEntity(name = "Lecture", icon = "📚", createdAt = 1, updatedAt = 1))
        collections.addLinkToCollection(id, linkId)
        // Marks the collection config as changed before the sync, as every collection change in
        // these tests does.
        app.tokenManager.setCollectionsConfigDirty(true)

        app.syncManager.executeFullSync()
        // single() fails the test unless exactly one config bookmark matches.
        val config = app.api.getLinks(0, 20, "collections", "elnodor_config").single()
        assertEquals(true, config.isPrivate)
        // The config is kept as JSON in the bookmark's description, listing each collection's link
        // ids.
        assertTrue(config.description!!.contains("\"linkIds\":[$linkId]"))

        collections.deleteCollection(id)
        // Both are removed directly in the DAO without marking the config as changed, so the next
        // sync restores the collection and its link from the server copy.
        collections.clearCollectionLinks(id)
        app.syncManager.executeFullSync()
        val restored = collections.getByName("Lecture")!!
        assertEquals("📚", restored.icon)
        assertEquals(listOf(linkId), collections.getLinkIds(restored.id))
        // The config bookmark itself is never stored as a link.
        assertEquals(listOf(linkId), linkDao.getAllLinks().map { it.id })

        // Deleted on the server, the config bookmark is created again at the next change.
        app.api.deleteLink(config.id!!)
        collections.insertCollection(CollectionEntity(name = "Vidéos", icon = "🎬", createdAt = 2, updatedAt = 2))
        app.tokenManager.setCollectionsConfigDirty(true)
        assertEquals(Success, app.syncManager.executeFullSync())
        assertTrue(app.api.getLinks(0, 20, "collections", "elnodor_config").single().description!!.contains("\"Vidéos\""))
    }

    @Test
    fun aCollectionDeletedInTheAppStaysDeletedAfterTheNextSync() {
        val collections = app.db.collectionDao()
        val id = runBlocking {
            val id = collections.insertCollection(CollectionEntity(name = "Lecture", icon = "📚", createdAt = 1, updatedAt = 1))
            app.tokenManager.setCollectionsConfigDirty(true)
            app.syncManager.executeFullSync()
            id
        }
        // Unlike the direct DAO calls above, a deletion through the view model survives the sync:
        // the name is gone both locally and from the server config afterwards.
        CollectionsViewModel(collections, linkDao, app.db.contentDao(), app.tokenManager).deleteCollection(id)
        // The view model's coroutine resumes on the main looper.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        runBlocking {
            assertEquals(Success, app.syncManager.executeFullSync())
            assertNull(collections.getByName("Lecture"))
            assertTrue(!app.api.getLinks(0, 20, "collections", "elnodor_config").single().description!!.contains("\"Lecture\""))
        }
    }

    @Test
    fun aLinkSavedOfflineAndUpdatedBeforeItsFirstSyncStillReachesTheServer() = runBlocking {
        app.repository.createLocalLink("https://offline.example/", "Hors ligne", null, null, false)
        val local = linkDao.getAllLinks().single()
        // forceUpdate with the local id rewrites the link that is still waiting for its first
        // sync.
        assertEquals(AddLinkResult.Success, app.repository.addLink(local.url, "Relu", null, null, false, true, local.id))
        assertEquals(Success, app.syncManager.executeFullSync())
        // A single link with the new title shows that the update replaced the pending create
        // instead of adding a second link.
        assertEquals(listOf("Relu"), app.serverLinks().map { it.title })
    }

    @Test
    fun syncWorkerSucceedsAndRetriesWhenTheServerIsUnreachable() = runBlocking {
        val factory = object : WorkerFactory() {
            // Hands SyncWorker the test's syncManager through SyncWorker_Factory, instead of the
            // app's injection.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                SyncWorker_Factory { app.syncManager }.get(appContext, workerParameters)
        }
        val worker = TestListenableWorkerBuilder<SyncWorker>(app.context).setWorkerFactory(factory).build()
        app.api.addLink(CreateLinkDto("https://w.example/", "W"))

        val success = worker.doWork()
        assertTrue(success is ListenableWorker.Result.Success)
        // The worker reports its finishing time under completedAt.
        assertTrue(success.outputData.getLong("completedAt", 0) > 0)
        assertEquals(1, linkDao.getAllLinks().size)

        // Closing the server makes the next sync fail to connect.
        app.server.close()
        // A failed sync yields Retry, so WorkManager runs the work again later instead of marking
        // it failed.
        assertTrue(TestListenableWorkerBuilder<SyncWorker>(app.context).setWorkerFactory(factory).build().doWork() is ListenableWorker.Result.Retry)
    }
}
