package com.elnodor.widget.glance

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Refreshes the app's home-screen widgets (every 30 minutes, from ElnoDorApp): each widget
 * provider of this package receives an update for its widgets.
 */
class WidgetUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val manager = AppWidgetManager.getInstance(applicationContext) ?: return Result.success()
        manager.getInstalledProvidersForPackage(applicationContext.packageName, null).forEach { info ->
            val ids = manager.getAppWidgetIds(info.provider)
            if (ids.isNotEmpty()) {
                applicationContext.sendBroadcast(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                )
            }
        }
        return Result.success()
    }
}
