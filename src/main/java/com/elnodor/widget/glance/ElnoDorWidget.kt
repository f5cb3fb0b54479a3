/*
 * Builds the recent-links widget from the Room database. One read gives the first frame; then a
 * flow from the database's invalidation tracker reads the links again whenever the links table
 * changes. The count comes from private shared preferences that setLastLinksCount writes, so a new
 * count shows on the next read.
 */
package com.elnodor.widget.glance

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.glance.RecentLinksThemedContent
import app.glance.WidgetLink
import com.elnodor.data.local.database.ShaarliDatabase
import kotlinx.coroutines.flow.map

/**
 * The "ElnoDor — Récents" home-screen widget: the newest links, as many as the settings' slider
 * says (3 to 20, 5 by default).
 */
class ElnoDorWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val database = ShaarliDatabase.getInstance(context)
        // Read before provideContent so the first composition already has links instead of an
        // empty list.
        val initial = recentLinks(context, database)
        provideContent {
            // Read again on each change of the links table while the widget's session runs, so
            // every update shows the current links.
            val links by remember { database.invalidationTracker.createFlow("links").map { recentLinks(context, database) } }
                .collectAsState(initial)
            RecentLinksThemedContent(links)
        }
    }

    /**
     * Loads every non-deleted link, sorts newest first by createdAt and keeps the first count.
     * With 12 links and a stored count of 5, the five newest are shown; with fewer links than the
     * count, all of them are shown, and a never-stored count means 5.
     */
    private suspend fun recentLinks(context: Context, database: ShaarliDatabase): List<WidgetLink> {
        val count = prefs(context).getInt(KEY_LINK_COUNT, 5)
        return database.linkDao().getNonDeletedLinks()
            .sortedByDescending { it.createdAt }
            .take(count)
            .map { WidgetLink(it.id, it.title, it.url, it.siteName, it.tags, it.createdAt) }
    }

    companion object {
        private const val PREFS_NAME = "elnodor_widget_prefs"
        private const val KEY_LINK_COUNT = "widget_link_count"

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /** Stores how many links the widget shows; the next widget update uses it. */
        fun setLastLinksCount(context: Context, count: Int) {
            prefs(context).edit().putInt(KEY_LINK_COUNT, count).apply()
        }
    }
}
