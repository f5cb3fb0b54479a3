package app.data.dao

import com.elnodor.data.local.entity.ReadingReminderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Reading reminders on links. ReminderDaoImpl is the generated implementation.
 */
interface ReminderDao {

    /** Returns the row id of the inserted reminder. */
    suspend fun insertReminder(reminder: ReadingReminderEntity): Long

    suspend fun getReminder(id: Long): ReadingReminderEntity?

    suspend fun dismiss(id: Long)

    suspend fun updateRemindAt(remindAt: Long, id: Long)

    suspend fun delete(id: Long)

    /** Every reminder, latest due time first. */
    fun getAllReminders(): Flow<List<ReadingReminderEntity>>

    /** Reminders not dismissed yet, soonest due first. */
    fun observeActiveRemindersSnapshot(): Flow<List<ReadingReminderEntity>>

    fun observeActiveReminderCount(): Flow<Int>

    fun observeLinkIdsWithReminders(): Flow<List<Int>>
}
