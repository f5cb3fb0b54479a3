package notification

import app.settings.TimezonePrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.TodoRepository
import worker.NotificationScheduler

/**
 * What TodoNotificationReceiver, which Hilt does not inject, takes from the application's graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NotificationSchedulerEntryPoint {
    fun todoRepository(): TodoRepository
    fun notificationScheduler(): NotificationScheduler
    fun timezonePreferences(): TimezonePrefs
}
