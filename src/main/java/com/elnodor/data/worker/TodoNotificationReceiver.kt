package com.elnodor.data.worker

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elnodor.MainActivity
import com.elnodor.R
import dagger.hilt.android.EntryPointAccessors
import repository.TodoRepository
import notification.NotificationSchedulerEntryPoint as ReceiverEntryPoint
import app.settings.TimezonePrefs
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoNotificationReceiver : BroadcastReceiver() {

    /**
     * These actions are set on the notification buttons' intents. Any other action, including
     * none, falls through to showing the notification.
     */
    companion object {
        const val ACTION_MARK_DONE = "com.elnodor.todo.ACTION_MARK_DONE"
        const val ACTION_SNOOZE_ONE_HOUR = "com.elnodor.todo.ACTION_SNOOZE_ONE_HOUR"
        const val EXTRA_TODO_ID = "extra_todo_id"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val todoId = intent.getLongExtra(EXTRA_TODO_ID, -1L)
        // A missing extra gives -1, and any id of zero or less ends the broadcast before goAsync
        // is called.
        if (todoId <= 0L) return

        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, ReceiverEntryPoint::class.java)
        val todoRepository = entryPoint.todoRepository()
        val notificationScheduler = entryPoint.notificationScheduler()
        val timezonePrefs = entryPoint.timezonePreferences()

        // goAsync lets the broadcast outlive onReceive until finish is called. The coroutine scope
        // is not bound to any lifecycle.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            when (intent.action) {
                ACTION_MARK_DONE -> {
                    val todo = todoRepository.getTodo(todoId)
                    if (todo != null) {
                        todoRepository.updateTodo(todo.copy(isDone = true))
                        notificationScheduler.cancelTodoNotification(todoId)
                    }
                }

                ACTION_SNOOZE_ONE_HOUR -> {
                    // Planifie le prochain rappel dans une heure sans toucher à la date d'échéance.
                    val reminderAt = System.currentTimeMillis() + (60 * 60 * 1000L)
                    notificationScheduler.scheduleTodoNotification(todoId, reminderAt)
                }

                else -> {
                    // The original context is passed here; it is used for permission checks,
                    // strings and building intents.
                    showTodoNotification(context, todoId, todoRepository, timezonePrefs)
                }
            }
            pendingResult.finish()
        }
    }

    private suspend fun showTodoNotification(
        context: Context,
        todoId: Long,
        todoRepository: TodoRepository,
        timezonePrefs: TimezonePrefs
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        val todo = todoRepository.getTodo(todoId) ?: return
        if (todo.isDone) return

        val intent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("elnodor://todo")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The remainder keeps the code within Int range; for example, id 2,147,483,650 gives 3.
        // The same value is the notification id, and the +1 and +2 below give the two action
        // broadcasts their own request codes.
        val requestCode = (todoId % Int.MAX_VALUE).toInt()
        val contentPendingIntent = PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val doneIntent = Intent(context, TodoNotificationReceiver::class.java).apply {
            action = ACTION_MARK_DONE
            putExtra(EXTRA_TODO_ID, todoId)
        }
        val donePendingIntent = PendingIntent.getBroadcast(
            context, requestCode + 1, doneIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val snoozeIntent = Intent(context, TodoNotificationReceiver::class.java).apply {
            action = ACTION_SNOOZE_ONE_HOUR
            putExtra(EXTRA_TODO_ID, todoId)
        }
        val snoozePendingIntent = PendingIntent.getBroadcast(
            context, requestCode + 2, snoozeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val dueDateText = if (todo.dueDate != null) {
            // A new formatter is built on each call and set to the user's chosen zone. An
            // unrecognised zone id makes TimeZone fall back to GMT. The output shows French
            // weekday and month names followed by a 24-hour time.
            val sdf = java.text.SimpleDateFormat("EEE d MMM · HH:mm", java.util.Locale.FRANCE)
            val zone = TimeZone.getTimeZone(timezonePrefs.timezoneState.value)
            sdf.timeZone = zone
            sdf.format(java.util.Date(todo.dueDate))
        } else {
            context.getString(R.string.todo_no_due_date)
        }

        // This channel id must already exist for the notification to appear on Android 8 and
        // above. High priority and the two buttons set this notification apart from reading
        // reminders.
        val builder = NotificationCompat.Builder(context, "todo_reminders")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(context.getString(R.string.todo_notification_title, todo.content))
            .setContentText(context.getString(R.string.todo_notification_content, dueDateText))
            .setContentIntent(contentPendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .addAction(NotificationCompat.Action(R.drawable.ic_launcher_foreground, context.getString(R.string.todo_action_mark_done), donePendingIntent))
            .addAction(NotificationCompat.Action(R.drawable.ic_launcher_foreground, context.getString(R.string.todo_action_snooze), snoozePendingIntent))

        with(NotificationManagerCompat.from(context)) {
            notify(requestCode, builder.build())
        }
    }
}
