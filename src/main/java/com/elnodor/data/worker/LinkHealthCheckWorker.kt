/*
 * Re-checks stale links. doWork fetches the links that are due, keeps the web ones, and probes
 * them in parallel through checkLink, which writes the status, fail count and check time back
 * through the DAO.
 */
package com.elnodor.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.dao.LinkDao
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.LinkEntity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * Checks the links not checked for 12 hours, 10 at a time, and marks each VALID or BROKEN with
 * its fail count. Runs every 12 hours (ElnoDorApp) and on demand from the settings.
 */
@HiltWorker
class LinkHealthCheckWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val linkDao: LinkDao
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = try {
        coroutineScope {
            // For example, at 1,000,000,000,000 ms the cutoff is 999,956,800,000, twelve hours
            // earlier.
            val cutoff = System.currentTimeMillis() - CHECK_INTERVAL_MS
            // Int.MAX_VALUE as the limit takes every due link in one run.
            val toCheck = linkDao.getLinksForHealthCheck(cutoff, Int.MAX_VALUE).filter { shouldCheck(this@LinkHealthCheckWorker, it) }
            // Ten permits cap open connections at ten, though each link still gets its own
            // coroutine.
            val semaphore = Semaphore(10)
            toCheck.map { link -> async { semaphore.withPermit { checkLink(link) } } }.awaitAll()
        }
        // Broken links still give success; only an exception that escapes the checks fails the
        // run.
        Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure()
    }

    /**
     * A page that answers, even with an access or rate-limit refusal, is alive; anything else,
     * including no answer, counts one more failure.
     */
    suspend fun checkLink(link: LinkEntity) {
        val alive = withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(link.url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 7000
                connection.readTimeout = 7000
                // Redirects are followed, so the final page's code decides; HttpURLConnection does
                // not follow a redirect between http and https.
                connection.instanceFollowRedirects = true
                // responseCode sends the request: 200, or a 301 followed to 200, counts as alive,
                // as do 403 and 429; 404 or 500 counts as broken.
                val code = connection.responseCode
                code in 200..399 || code == 401 || code == 403 || code == 405 || code == 429
            } catch (e: Exception) {
                false
            } finally {
                // Runs on every path and is skipped only when no connection was opened.
                connection?.disconnect()
            }
        }
        val now = System.currentTimeMillis()
        if (alive) {
            // A live link resets the count to 0, so the count holds consecutive failures only.
            linkDao.updateHealthCheck(link.id, LinkCheckStatus.VALID, 0, now)
        } else {
            // For example, a link with failCount 2 that times out is stored as BROKEN with 3.
            linkDao.updateHealthCheck(link.id, LinkCheckStatus.BROKEN, link.failCount + 1, now)
        }
    }

    companion object {
        /** 43,200,000 ms is 12 hours. */
        const val CHECK_INTERVAL_MS = 43_200_000L

        /** Only web pages can be fetched; other schemes stay as they are. */
        @JvmStatic
        fun shouldCheck(worker: LinkHealthCheckWorker, link: LinkEntity): Boolean =
            link.url.startsWith("http://", ignoreCase = true) || link.url.startsWith("https://", ignoreCase = true)
    }
}
