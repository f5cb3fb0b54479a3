/*
 * Fires a reading reminder for the reminder id given in the input data. It loads the reminder and
 * its link, then posts a notification that opens the link in the reader. A one-shot reminder is
 * then dismissed, while a repeating one moves forward by its interval and is scheduled again. A
 * missing id, reminder or link fails the work, and an already dismissed reminder ends without a
 * notification. The stored remindAt is updated before the next run is scheduled, so the database
 * and the scheduler agree on the same instant.
 */
package com.elnodor.data.worker

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnodor.MainActivity
import com.elnodor.R
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.data.dao.LinkDao
import app.data.dao.ReminderDao
import worker.ReminderScheduler
import java.util.Calendar

@HiltWorker
class ReminderNotificationWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val linkDao: LinkDao,
    private val reminderDao: ReminderDao,
    private val reminderScheduler: ReminderScheduler
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The default of -1 marks an absent reminder_id key, and the work then fails without a
        // retry.
        val reminderId = inputData.getLong("reminder_id", -1L)
        if (reminderId == -1L) return Result.failure()

        val reminder = reminderDao.getReminder(reminderId) ?: return Result.failure()
        if (reminder.isDismissed) return Result.success()
        val link = linkDao.getLinkById(reminder.linkId) ?: return Result.failure()

        // The notification comes before the repeat handling. If permission is missing,
        // showNotification returns silently, yet the reminder is still dismissed or rescheduled
        // below.
        showNotification(appContext, reminder, link)

        // Handle repetition by INTERVAL
        if (reminder.repeatInterval == RepeatInterval.NONE) {
            reminderDao.dismiss(reminderId)
        } else {
            // Recalculate next instant (date+interval)
            val nextInstant = getNextRemindAt(reminder.remindAt, reminder.repeatInterval)
            // A next instant of 0 means there is no next occurrence, and then nothing is updated
            // or scheduled.
            if (nextInstant > 0) {
                // The copy carries the new remindAt, so the scheduler works from the same time
                // that was just written to the DAO.
                val nextReminder = reminder.copy(remindAt = nextInstant)
                reminderDao.updateRemindAt(nextInstant, reminder.id)
                reminderScheduler.scheduleReminder(nextReminder)
            }
        }
        return Result.success()
    }

    /**
     * Adds one calendar unit in the default time zone, so the local wall-clock time is kept. A
     * DAILY step that crosses a daylight-saving change therefore spans 23 or 25 hours, and MONTHLY
     * from January 31 clamps to the last day of February. NONE yields 0, and any other interval
     * returns the input unchanged.
     */
    private fun getNextRemindAt(current: Long, interval: RepeatInterval): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        return when (interval) {
            RepeatInterval.DAILY -> { calendar.add(Calendar.DAY_OF_YEAR, 1); calendar.timeInMillis }
            RepeatInterval.WEEKLY -> { calendar.add(Calendar.WEEK_OF_YEAR, 1); calendar.timeInMillis }
            RepeatInterval.MONTHLY -> { calendar.add(Calendar.MONTH, 1); calendar.timeInMillis }
            RepeatInterval.NONE -> 0L
            else -> calendar.timeInMillis
        }
    }

    /**
     * On Android 13 and above, nothing is shown unless the POST_NOTIFICATIONS permission is
     * granted.
     */
    private fun showNotification(context: Context, reminder: ReadingReminderEntity, link: LinkEntity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        val intent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("elnodor://reader/${link.id}")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The reminder id, converted to Int, is both the request code and the notification id.
        // Each reminder therefore gets its own PendingIntent, and a later repeat replaces its
        // earlier notification.
        val pendingIntent = PendingIntent.getActivity(
            context,
            reminder.id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "reading_reminders")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(link.title)
            .setContentText("${link.siteName ?: ""} · Rappel de lecture")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)

        with(NotificationManagerCompat.from(context)) {
            notify(reminder.id.toInt(), builder.build())
        }
    }
}
