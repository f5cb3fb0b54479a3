package com.elnodor.data.worker

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import com.elnodor.domain.model.TodoItem
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import notification.NotificationSchedulerEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AndroidKeyStoreStandIn
import worker.NotificationScheduler
import worker.ReminderScheduler

/** The todo alarm's notification and its actions, and the reading reminder's worker, in the app's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private lateinit var app: ElnoDorApp

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        app = ApplicationProvider.getApplicationContext()
        // The notification permission is granted so that posted notifications reach the shadow
        // NotificationManager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app's own configuration, so that workers come from its Hilt worker factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    /**
     * These are getters, not stored fields, so each read takes the shadow of the current system
     * service.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun alarmFor(todoId: Long) = alarms.scheduledAlarms.singleOrNull {
        shadowOf(it.operation!!).savedIntent.getLongExtra(NotificationScheduler.EXTRA_TODO_ID, -1) == todoId
    }

    /** The receiver finishes on a background dispatcher: wait for what it leaves behind. */
    private fun <T : Any> awaitValue(read: () -> T?): T {
        // Makes up to 200 tries with 25 ms sleeps, about 5 s in all, and idles the main looper
        // each time; the first non-null read is returned.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        fail("nothing came")
        // fail always throws, and this throw lets the function end without a value of type T.
        throw AssertionError()
    }

    @Test
    fun todoAlarmShowsItsNotificationWhoseActionsSnoozeAndMarkDone() = runBlocking {
        val todos = EntryPointAccessors.fromApplication(app, NotificationSchedulerEntryPoint::class.java).todoRepository()
        val due = System.currentTimeMillis() + 3_600_000L
        val id = todos.saveTodo(TodoItem(shaarliLinkUrl = "", content = "Rendre le livre", dueDate = due)).getOrThrow()

        // Sending the alarm's PendingIntent delivers what the alarm would deliver when it fires.
        alarmFor(id)!!.operation!!.send()
        val shown = awaitValue { notifications.allNotifications.singleOrNull() }
        assertEquals("todo_reminders", shown.channelId)
        assertEquals("Tâche : Rendre le livre", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("Terminé", "Rappeler dans 1 h"), shown.actions.map { it.title.toString() })

        val snoozedFrom = System.currentTimeMillis()
        // Action 1 is the one-hour snooze, by the order asserted above.
        shown.actions[1].actionIntent.send()
        val snoozed = awaitValue { alarmFor(id)?.takeIf { it.triggerAtTime != due } }
        // The new trigger must lie one hour after the moment taken before the send, with up to 60
        // s of slack: 3_600_000 to 3_660_000 ms.
        assertTrue(snoozed.triggerAtTime - snoozedFrom in 3_600_000L..3_660_000L)

        shown.actions[0].actionIntent.send()
        // runBlocking is used inside the poll because getTodo suspends.
        awaitValue { runBlocking { todos.getTodo(id) }?.takeIf { it.isDone } }
        // Unit.takeIf gives a non-null value only once alarmFor finds no alarm, which ends the
        // wait.
        awaitValue { Unit.takeIf { alarmFor(id) == null } }
    }

    @Test
    fun weeklyReminderPostsTheReaderNotificationAndComesBackAWeekLater() = runBlocking {
        val db = ShaarliDatabase.getInstance(app)
        db.linkDao().insertLink(LinkEntity(41, "https://example.org/long-read", "Lecture longue", "", emptyList(), false,
            createdAt = 0, updatedAt = 0, siteName = "example.org"))
        // The first occurrence is one minute ahead; the driver below releases the delay without
        // waiting for it.
        val remindAt = System.currentTimeMillis() + 60_000L
        val reminder = ReadingReminderEntity(linkId = 41, remindAt = remindAt, repeatInterval = RepeatInterval.WEEKLY)
        val reminderId = db.collectionLinkDao().insertReminder(reminder)
        val scheduler = ReminderScheduler(app)

        scheduler.scheduleReminder(reminder.copy(id = reminderId))
        val workManager = WorkManager.getInstance(app)
        // The scheduler enqueues unique work named reminder_ plus the reminder id, and exactly one
        // entry must exist.
        val work = workManager.getWorkInfosForUniqueWork("reminder_$reminderId").get().single()
        // setInitialDelayMet lets the delayed work run at once.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)

        val posted = awaitValue { notifications.allNotifications.singleOrNull() }
        assertEquals("reading_reminders", posted.channelId)
        assertEquals("Lecture longue", posted.extras.getString(Notification.EXTRA_TITLE))
        // The content intent carries the reader deep link for link 41.
        assertEquals("elnodor://reader/41", shadowOf(posted.contentIntent).savedIntent.dataString)
        // 7 * 24 * 3_600_000 ms is 604_800_000 ms, one week after the first reminder time.
        assertEquals(remindAt + 7 * 24 * 3_600_000L, db.collectionLinkDao().getReminder(reminderId)!!.remindAt)
        val next = workManager.getWorkInfosForUniqueWork("reminder_$reminderId").get()
        // An enqueued entry with a different id under the same name shows that the next occurrence
        // was scheduled.
        assertTrue(next.any { it.state == WorkInfo.State.ENQUEUED && it.id != work.id })
    }
}
