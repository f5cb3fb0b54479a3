/*
 * Places the home-screen widget under Robolectric over the app's singleton database and checks its
 * rows. First it looks for the link stored before placing, then for one stored afterwards once
 * WidgetUpdateWorker has run. The test WorkManager is set up first, because Glance renders the
 * widget through WorkManager.
 */
package com.elnodor.widget.glance

import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.dao.link
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.awaitWidgetText
import testing.placeWidget

@RunWith(RobolectricTestRunner::class)
class ElnoDorWidgetTest {
    @Test
    fun aPlacedWidgetShowsTheNewestLinksAndThoseSyncedLater() {
        val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val dao = ShaarliDatabase.getInstance(app).linkDao()
        val now = System.currentTimeMillis()
        // Created 3 × 3_600_000 ms before now, so its age reads "il y a 3h"; the link's site shows
        // as site7.example.
        runBlocking { dao.insert(link(7, "Lecture du matin", createdAt = now - 3 * 3_600_000)) }
        placeWidget(app, ElnoDorWidgetReceiver::class.java, 1)

        // Each row: the link's icon and title, then its site and age.
        val texts = awaitWidgetText(app, 1, "📄 Lecture du matin")
        // texts.toString() is the failure message, listing every text the widget showed.
        assertTrue(texts.toString(), "site7.example · il y a 3h" in texts)

        // A link synced while the widget is placed shows once the periodic worker has run.
        runBlocking { dao.insert(link(8, "Vidéo du soir", createdAt = now).copy(url = "https://youtu.be/x")) }
        // Runs WidgetUpdateWorker once directly instead of waiting for its periodic schedule.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(WidgetUpdateWorker::class.java))
        // The youtu.be URL changes the row's icon to 📹, against 📄 for the first link.
        awaitWidgetText(app, 1, "📹 Vidéo du soir")
    }
}
