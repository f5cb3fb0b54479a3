/*
 * Runs LinkHealthCheckWorker once against an in-memory Room database and a MockWebServer. The
 * worker is built through LinkHealthCheckWorker_Factory with a provider that returns the test DAO.
 * Six links cover the cases: a page answering 200, one answering 404, a port nothing listens on, a
 * note URL, a link checked just now, and one excluded from checks. Only the first three should be
 * requested, and the test checks their new status and fail count.
 */
package com.elnodor.data.worker

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.data.dao.link
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.LinkCheckStatus
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkHealthCheckWorkerTest {

    @Test
    fun answeringPagesAreValidAndMissingOrSilentOnesBroken() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, ShaarliDatabase::class.java).build()
        val dao = db.linkDao()
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so a connection to it fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        MockWebServer().use { pages ->
            pages.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    MockResponse.Builder().code(if (request.url.encodedPath == "/ok") 200 else 404).build()
            }
            pages.start()
            val now = System.currentTimeMillis()
            // The lastHealthCheck values 1, 2 and 3 lie far in the past, so those links are due.
            // Link 2 starts with failCount 1 and should reach 2.
            dao.insertLinks(listOf(
                link(1).copy(url = pages.url("/ok").toString(), lastHealthCheck = 1),
                link(2).copy(url = pages.url("/gone").toString(), lastHealthCheck = 2, failCount = 1),
                link(3).copy(url = "http://127.0.0.1:$closedPort/", lastHealthCheck = 3),
                link(4).copy(url = "note://n4"),
                link(5).copy(lastHealthCheck = now),
                link(6).copy(excludedFromHealthCheck = true)
            ))
            val factory = object : WorkerFactory() {
                // Whatever class name is asked for, this factory builds the health check worker on
                // the in-memory DAO.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    LinkHealthCheckWorker_Factory { dao }.get(appContext, workerParameters)
            }

            val result = TestListenableWorkerBuilder<LinkHealthCheckWorker>(context).setWorkerFactory(factory).build().doWork()

            assertTrue(result is ListenableWorker.Result.Success)
            assertEquals(LinkCheckStatus.VALID to 0, dao.getLinkById(1)!!.let { it.linkCheckStatus to it.failCount })
            assertEquals(LinkCheckStatus.BROKEN to 2, dao.getLinkById(2)!!.let { it.linkCheckStatus to it.failCount })
            assertEquals(LinkCheckStatus.BROKEN to 1, dao.getLinkById(3)!!.let { it.linkCheckStatus to it.failCount })
            // Notes, recently checked and excluded links are left alone.
            assertEquals(listOf(0L, now, 0L), listOf(4, 5, 6).map { dao.getLinkById(it)!!.lastHealthCheck })
            // Only /ok and /gone reach the server. The closed port never connects, and the skipped
            // links make no request.
            assertEquals(2, pages.requestCount)
        }
        db.close()
    }
}
