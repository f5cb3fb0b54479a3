/*
 * Redraws the placed recent-links widgets, then the quick-stats widgets, and returns success once
 * both finish; an exception from the first update keeps the second from running.
 */
package com.elnodor.widget.glance

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.glance.QuickStatsWidget

/**
 * Refreshes the app's home-screen widgets (every 30 minutes, from ElnoDorApp): every placed
 * recent-links and quick-stats widget is drawn again.
 */
class WidgetUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        ElnoDorWidget().updateAll(applicationContext)
        QuickStatsWidget().updateAll(applicationContext)
        return Result.success()
    }
}
