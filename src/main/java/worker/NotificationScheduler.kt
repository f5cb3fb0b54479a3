package worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elnodor.data.local.entity.TodoEntity

/**
 * Schedules each todo's reminder as an exact alarm that wakes TodoNotificationReceiver at the due
 * time (or at a snoozed time), and cancels it. The alarm's request code is the todo id, so a new
 * schedule replaces the old one.
 */
class NotificationScheduler(val context: Context) {

    private val alarmManager get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleTaskReminder(entity: TodoEntity) {
        entity.dueDate?.let { scheduleTodoNotification(entity.id, it) }
    }

    /** The text, group and tags are read again from the todo when the alarm fires. */
    fun scheduleReminder(todoId: Long, dueDate: Long, todoText: String, groupName: String?, tags: List<String>) =
        scheduleTodoNotification(todoId, dueDate)

    fun scheduleTodoNotification(todoId: Long, triggerAt: Long) {
        // Without FLAG_NO_CREATE, getBroadcast returns an existing or a new PendingIntent, which
        // is why the result can be asserted non-null. FLAG_UPDATE_CURRENT refreshes the extras of
        // an existing one.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent(todoId, PendingIntent.FLAG_UPDATE_CURRENT)!!)
    }

    fun cancelTaskReminder(todoId: Long) = cancelTodoNotification(todoId)

    fun cancelReminder(todoId: Long) = cancelTodoNotification(todoId)

    fun cancelTodoNotification(todoId: Long) {
        pendingIntent(todoId, PendingIntent.FLAG_NO_CREATE)?.let {
            alarmManager.cancel(it)
            // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup no longer
            // finds it.
            it.cancel()
        }
    }

    /** An explicit broadcast to the receiver, with the todo id as extra, the default action. */
    private fun pendingIntent(todoId: Long, flag: Int): PendingIntent? {
        val intent = Intent().setClassName(context.packageName, RECEIVER).putExtra(EXTRA_TODO_ID, todoId)
        return PendingIntent.getBroadcast(context, (todoId % Int.MAX_VALUE).toInt(), intent, flag or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val RECEIVER = "com.elnodor.data.worker.TodoNotificationReceiver"
        /** The extra TodoNotificationReceiver reads. */
        const val EXTRA_TODO_ID = "extra_todo_id"
    }
}
