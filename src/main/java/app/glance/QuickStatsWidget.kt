package app.glance

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.presentation.dashboard.dashboardStats
import kotlinx.coroutines.flow.map

/**
 * The quick-stats home-screen widget: the number of links, those added this week and the total
 * reading time, counted by the dashboard's dashboardStats.
 */
class QuickStatsWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val database = ShaarliDatabase.getInstance(context)
        val initial = quickStats(database)
        provideContent {
            // Counted again on each change of the links table while the widget's session runs.
            val stats by remember { database.invalidationTracker.createFlow("links").map { quickStats(database) } }
                .collectAsState(initial)
            QuickStatsLambda(stats, 1).invoke()
        }
    }

    private suspend fun quickStats(database: ShaarliDatabase): QuickStats {
        val stats = dashboardStats(database.linkDao().getNonDeletedLinks())
        return QuickStats(stats.totalLinks, stats.linksThisWeek, stats.totalReadingTimeMinutes)
    }
}
