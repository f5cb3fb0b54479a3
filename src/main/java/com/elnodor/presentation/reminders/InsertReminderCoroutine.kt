/*
 * Builds a reading reminder from the constructor values and inserts it in a Room transaction
 * through the DAO's database. It then schedules the reminder with the id that the insert returned.
 */
package com.elnodor.presentation.reminders

import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import app.data.dao.ReminderDaoImpl
import app.data.dao.RoomCallableTask
import androidx.room.CoroutinesRoom

class InsertReminderCoroutine(
    private val linkId: Int,
    private val reminderTime: Long,
    private val interval: RepeatInterval,
    private val viewModel: ReminderViewModel,
) {
    suspend fun execute() {
        val reminder = ReadingReminderEntity(
            linkId = linkId,
            remindAt = reminderTime,
            repeatInterval = interval,
        )
        val reminderDao = viewModel.reminderDao as ReminderDaoImpl
        // The insert runs before scheduling, and its result is cast to Long to serve as the row
        // id.
        val newId = CoroutinesRoom.execute(reminderDao.database, true, RoomCallableTask(2, reminderDao, reminder)) as Long
        // copy keeps every other field, so the scheduler gets the stored values together with the
        // new id.
        val savedReminder = reminder.copy(id = newId)
        viewModel.reminderScheduler.scheduleReminder(savedReminder)
    }
}
