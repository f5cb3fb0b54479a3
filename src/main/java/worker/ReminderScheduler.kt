/*
 * Wraps WorkManager for reading reminders. schedule only forwards to scheduleReminder, and both
 * scheduling and cancelling address the work through workName, so they must share it.
 */
package worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import java.util.concurrent.TimeUnit
import reminder.QuickReminder

/**
 * Schedules a stored reading reminder as the unique work `reminder_<id>` for
 * ReminderNotificationWorker, which posts it at remindAt; a new schedule replaces the old one.
 */
class ReminderScheduler(private val context: Context) {

    fun scheduleReminder(reminder: ReadingReminderEntity) {
        // The delay is remindAt minus now, floored at zero, so a reminder due five minutes ago
        // runs at once.
        val request = OneTimeWorkRequest.Builder(com.elnodor.data.worker.ReminderNotificationWorker::class.java)
            .setInitialDelay(maxOf(0L, reminder.remindAt - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("reminder_id" to reminder.id))
            .addTag("reading_reminder")
            .build()
        // REPLACE cancels any pending work under the same name first, so rescheduling a reminder
        // leaves only the new request.
        WorkManager.getInstance(context).enqueueUniqueWork(workName(reminder.id), ExistingWorkPolicy.REPLACE, request)
    }

    fun schedule(reminder: ReadingReminderEntity) = scheduleReminder(reminder)

    val workManager: WorkManager get() = WorkManager.getInstance(context)

    fun cancelReminder(reminderId: Long) {
        // Cancels by the unique name only; the reading_reminder tag is not used here.
        WorkManager.getInstance(context).cancelUniqueWork(workName(reminderId))
    }

    companion object {
        /**
         * For example, reminder 7 gets the name reminder_7.
         */
        fun workName(reminderId: Long) = "reminder_$reminderId"
    }
}
