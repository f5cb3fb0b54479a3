/*
 * Runs a full sync on the IO dispatcher as a WorkManager job and turns the sync result into a work
 * outcome. Success stores the completion time in the output data, a network error asks WorkManager
 * to retry later, and any other error fails the job with its message.
 */
package com.elnodor.data.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.coroutine.ErrorResult as ErrorState
import app.coroutine.NetworkError
import app.coroutine.Success
import app.coroutine.SyncManager

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncManager: SyncManager
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Because this when is used as an expression, it must be exhaustive, so these three cases
        // cover every result type that executeFullSync can return.
        when (val result = syncManager.executeFullSync()) {
            is Success -> Result.success(
                workDataOf("completedAt" to System.currentTimeMillis())
            )
            is NetworkError -> Result.retry()
            is ErrorState -> Result.failure(
                workDataOf("error" to result.message)
            )
        }
    }
}
