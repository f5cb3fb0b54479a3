/*
 * Application entry point that, at startup, schedules two recurring background jobs and registers
 * three notification channels. WorkManager gets its worker factory through
 * workManagerConfiguration, so the scheduled workers are built by the Hilt-injected factory and
 * can receive injected dependencies. Each job is enqueued under a unique name with the KEEP
 * policy, so a later launch leaves an already scheduled job and its timer untouched instead of
 * replacing it.
 */
package com.elnodor

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.elnodor.data.worker.LinkHealthCheckWorker
import com.elnodor.widget.glance.WidgetUpdateWorker
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class ElnoDorApp : Hilt_ElnoDorApp(), Configuration.Provider {

    /**
     * Supplied by Hilt injection; because it is lateinit, reading workManagerConfiguration before
     * injection has happened throws.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // The Hilt base class runs first, so injection is done before any work is enqueued below.
        super.onCreate()

        setupHealthCheckWorker()
        setupWidgetUpdateWorker()
        setupReminderNotificationChannel()
        setupTodoNotificationChannel()
        setupAudioNotificationChannel()
    }

    private fun setupHealthCheckWorker() {
        // Link checks run only on an unmetered network while the device is charging, which keeps
        // the periodic check off mobile data and battery.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresCharging(true)
            .build()

        // Repeats every 12 hours, but WorkManager may hold a run back until both constraints hold
        // at the same time.
        val workRequest = PeriodicWorkRequestBuilder<LinkHealthCheckWorker>(12, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                "link_health_check_work",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
    }

    private fun setupWidgetUpdateWorker() {
        // No constraints are set, so the refresh is due every 30 minutes whatever the network or
        // charging state; 30 minutes is above WorkManager's 15-minute minimum period.
        val workRequest = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(30, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                "widget_update_work",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
    }

    private fun setupReminderNotificationChannel() {
        // Notification channels exist only from API 26 (O). On older versions creation is skipped,
        // and notifications there need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.reminder_channel_name)
            val descriptionText = getString(R.string.reminder_channel_desc)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel id comes from the companion constants, which code posting reminders must
            // use to land in this channel.
            val channel = NotificationChannel(CHANNEL_REMINDERS, name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            // Creating a channel whose id already exists does not add a second one, so running
            // this at every startup still leaves one channel per id.
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun setupTodoNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.todo_channel_name)
            val descriptionText = getString(R.string.todo_channel_desc)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_TODOS, name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun setupAudioNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Audio playback"
            // Low importance keeps the playback notification silent, and setShowBadge(false) keeps
            // it from adding a launcher badge.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_AUDIO, name, importance).apply {
                setShowBadge(false)
            }
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Channel ids shared between the channel creation here and any code that posts notifications
     * to these channels.
     */
    companion object {
        const val CHANNEL_REMINDERS = "reading_reminders"
        const val CHANNEL_TODOS = "todo_reminders"
        const val CHANNEL_AUDIO = "audio_playback"
    }
}
