/*
 * Tests the quick-stats home-screen widget end to end. Links go into the app's own database, the
 * widget is placed under an id, and the test waits for its rendered texts. A further link,
 * followed by a run of the widget update worker, must then refresh the count.
 */
package app.glance

import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.dao.link
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.widget.glance.WidgetUpdateWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.awaitWidgetText
import testing.placeWidget

@RunWith(RobolectricTestRunner::class)
class QuickStatsWidgetTest {
    @Test
    fun aPlacedWidgetCountsTheLinksAndFollowsSyncs() {
        val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
        // Sets up WorkManager for tests with the app's own configuration, which must happen before
        // the worker is enqueued below.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // This is the app's shared database, not an in-memory one, so it is emptied before any
        // links go in.
        val db = ShaarliDatabase.getInstance(app)
        val now = System.currentTimeMillis()
        runBlocking {
            // Room refuses to clear tables on the main thread, which is where the test runs.
            withContext(Dispatchers.IO) { db.clearAllTables() }
            // Three links, one of them created this week.
            db.linkDao().insert(link(1, createdAt = now - 30L * 86_400_000).copy(readingTimeMinutes = 20))
            db.linkDao().insert(link(2, createdAt = now - 10L * 86_400_000))
            // Reading times of 20 and 25 give the expected 45 min; link 2 has none.
            db.linkDao().insert(link(3, createdAt = now - 86_400_000).copy(readingTimeMinutes = 25))
        }
        // 2 is the widget id that both waits below use.
        placeWidget(app, QuickStatsWidgetReceiver::class.java, 2)

        // Waits until the texts include the count "3" and returns everything shown; the assertion
        // message prints that list on failure.
        val texts = awaitWidgetText(app, 2, "3")
        assertTrue(texts.toString(), texts.containsAll(listOf("📊 ElnoDor", "1 cette semaine", "📚 45min de lecture")))

        runBlocking { db.linkDao().insert(link(4, createdAt = now)) }
        // After this worker run, the count is expected to reach 4.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(WidgetUpdateWorker::class.java))
        awaitWidgetText(app, 2, "4")
    }
}
