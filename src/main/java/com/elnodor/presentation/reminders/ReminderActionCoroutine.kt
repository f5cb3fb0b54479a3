/*
 * Runs one action chosen by caseIndex, and each action writes through a DAO's database in a Room
 * transaction. Indices 0 and 1 set the reminder's status and cancel its scheduled notification.
 * Index 2 moves the reminder an hour ahead and enqueues a new notification worker. Any other index
 * writes a collection statement and marks the collections config dirty. The viewModel must be a
 * ReminderViewModel for indices 0 to 2 and a CollectionsViewModel otherwise, or the cast throws.
 */
package com.elnodor.presentation.reminders

import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.elnodor.data.worker.ReminderNotificationWorker
import com.elnodor.presentation.collections.CollectionsViewModel
import app.data.dao.CollectionDaoImpl as CollectionDaoImpl
import app.data.dao.CollectionStatementCallable
import app.data.dao.ReminderDaoImpl
import app.data.dao.ReminderStatusCallable
import app.data.dao.ReminderTimeUpdateCallable
import androidx.room.CoroutinesRoom
import app.settings.SecretPrefsStore
import java.util.concurrent.TimeUnit

class ReminderActionCoroutine(
    private val viewModel: ViewModel,
    private val reminderId: Long,
    private val caseIndex: Int,
) {
    suspend fun execute() {
        when (caseIndex) {
            0 -> {
                val reminderViewModel = viewModel as ReminderViewModel
                reminderViewModel.reminderScheduler.cancelReminder(reminderId)
                val reminderDao = reminderViewModel.reminderDao as ReminderDaoImpl
                CoroutinesRoom.execute(reminderDao.database, true, ReminderStatusCallable(reminderDao, reminderId, 1))
            }
            1 -> {
                val reminderViewModel = viewModel as ReminderViewModel
                val reminderDao = reminderViewModel.reminderDao as ReminderDaoImpl
                CoroutinesRoom.execute(reminderDao.database, true, ReminderStatusCallable(reminderDao, reminderId, 0))
                reminderViewModel.reminderScheduler.cancelReminder(reminderId)
            }
            2 -> {
                // Postpones the reminder and schedules its notification again
                val reminderViewModel = viewModel as ReminderViewModel
                // 60 * 60 * 1000 is 3,600,000 ms, the same delay given to the worker below. The
                // stored time and the notification therefore agree, apart from the time spent
                // between the two calls.
                val newTime = System.currentTimeMillis() + 60 * 60 * 1000 // 1 hour
                
                val reminderDao = reminderViewModel.reminderDao as ReminderDaoImpl
                CoroutinesRoom.execute(reminderDao.database, true, ReminderTimeUpdateCallable(reminderDao, newTime, reminderId))
                
                val scheduler = reminderViewModel.reminderScheduler
                val inputData = workDataOf("reminder_id" to reminderId)
                val workRequest = OneTimeWorkRequestBuilder<ReminderNotificationWorker>()
                    .setInitialDelay(3600000L, TimeUnit.MILLISECONDS)
                    .setInputData(inputData)
                    .addTag("reminder_$reminderId")
                    .build()
                // REPLACE under the name reminder_<id> drops any pending work with that name, so
                // each reminder keeps at most one queued notification from this path. The id
                // travels to the worker under the reminder_id input key.
                scheduler.workManager.enqueueUniqueWork("reminder_$reminderId", ExistingWorkPolicy.REPLACE, workRequest)
            }
            else -> {
                val collectionsViewModel = viewModel as CollectionsViewModel
                val collectionsDao = collectionsViewModel.collectionDao as CollectionDaoImpl
                // reminderId is passed here as the collection statement's argument, with 0 as its
                // value.
                CoroutinesRoom.execute(collectionsDao.database, true, CollectionStatementCallable(collectionsDao, reminderId, 0))
                val tokenManager = collectionsViewModel.tokenManager as SecretPrefsStore
                tokenManager.setCollectionsConfigDirty(true)
            }
        }
    }
}
