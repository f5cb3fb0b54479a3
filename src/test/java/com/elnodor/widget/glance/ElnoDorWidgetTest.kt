package com.elnodor.widget.glance

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.dao.link
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElnoDorWidgetTest {
    @Test
    fun aPlacedWidgetShowsTheNewestLinks() {
        val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        runBlocking { ShaarliDatabase.getInstance(app).linkDao().insert(link(7, "Lecture du matin")) }
        val receiver = ComponentName(app, ElnoDorWidgetReceiver::class.java)
        // The launcher places one widget of the app's provider.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(1, AppWidgetProviderInfo().apply { provider = receiver })

        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1))
        )
        val texts = mutableListOf<String>()
        fun collect(v: View?) {
            if (v is TextView) texts += v.text.toString()
            // The link list is a collection: its rows come from the adapter.
            if (v is AdapterView<*>) for (i in 0 until v.adapter.count) collect(v.adapter.getView(i, null, v))
            else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // Glance composes the widget in a WorkManager session that goes on on the main looper.
        repeat(100) {
            if (texts.none { t -> "Lecture du matin" in t }) {
                texts.clear()
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                collect(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(1))
            }
        }
        assertTrue(texts.toString(), texts.any { it.contains("Lecture du matin") })
    }
}
