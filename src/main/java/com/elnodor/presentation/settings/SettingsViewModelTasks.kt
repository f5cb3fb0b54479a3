package com.elnodor.presentation.settings

import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.ai.LinkProcessor
import app.coroutine.SyncManager
import app.data.dao.LinkDao
import app.data.sources.ImportResult
import com.elnodor.data.worker.LinkHealthCheckWorker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The background steps of SettingsViewModel: the import and export runs, the scan, the manual
 * link check and the two observers started in its init block.
 */

/** Unique name of the manual link check started from the settings screen. */
private const val MANUAL_HEALTH_CHECK_WORK = "health_check_manual"

/** Unique name of the periodic link check that the application enqueues. */
private const val PERIODIC_HEALTH_CHECK_WORK = "link_health_check_work"

/**
 * Runs one import: the loading flag is raised before the importer is called and lowered after
 * either outcome. Only a success hands the result over; a failure passes its message.
 */
internal suspend fun importBookmarks(
    uri: Uri,
    importer: suspend (Uri) -> Result<ImportResult>,
    setLoading: (Boolean) -> Unit,
    setResult: (ImportResult) -> Unit,
    setError: (String?) -> Unit,
) {
    setLoading(true)
    importer(uri)
        .onSuccess { result ->
            setLoading(false)
            setResult(result)
        }
        .onFailure { error ->
            setLoading(false)
            setError(error.message)
        }
}

/**
 * Runs one export, the same way as importBookmarks; a success reports the number of links
 * written.
 */
internal suspend fun exportBookmarks(
    uri: Uri,
    exporter: suspend (Uri) -> Result<Int>,
    setLoading: (Boolean) -> Unit,
    setMessage: (String) -> Unit,
    setError: (String?) -> Unit,
) {
    setLoading(true)
    exporter(uri)
        .onSuccess { count ->
            setLoading(false)
            setMessage("$count liens exportés avec succès")
        }
        .onFailure { error ->
            setLoading(false)
            setError(error.message)
        }
}

/**
 * Classifies every saved link in one pass. processLinks reports no progress, so onProgress is
 * not called; a run that updates nothing counts as already classified.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun LinkDao.scanAndClassify(
    classifyBookmarksUseCase: LinkProcessor,
    onStart: () -> Unit,
    onAlreadyClassified: () -> Unit,
    onProgress: (Int, Int) -> Unit,
    onComplete: (Int) -> Unit,
    onError: (String?) -> Unit,
) {
    onStart()
    classifyBookmarksUseCase.processLinks()
        .onSuccess { count -> if (count == 0) onAlreadyClassified() else onComplete(count) }
        .onFailure { error -> onError(error.message) }
}

/**
 * Enqueues one LinkHealthCheckWorker run. KEEP leaves a manual check that is already queued or
 * running in place instead of starting a second one.
 */
internal fun WorkManager.startHealthCheck() {
    val request = OneTimeWorkRequestBuilder<LinkHealthCheckWorker>().build()
    enqueueUniqueWork(MANUAL_HEALTH_CHECK_WORK, ExistingWorkPolicy.KEEP, request)
}

/**
 * Keeps this flag true while a link check, manual or periodic, is running. Suspends until the
 * calling scope is cancelled.
 */
internal suspend fun MutableStateFlow<Boolean>.updateOnWorkStatus(workManager: WorkManager) {
    val query = WorkQuery.fromUniqueWorkNames(listOf(MANUAL_HEALTH_CHECK_WORK, PERIODIC_HEALTH_CHECK_WORK))
    workManager.getWorkInfosFlow(query).collect { infos ->
        value = infos.any { it.state == WorkInfo.State.RUNNING }
    }
}

/**
 * Publishes the sync status read from the sync work and the count of links not yet synced:
 * syncing while the work runs, the finish time (HH:mm:ss) after a success, the error message
 * after a failure, and otherwise the pending count, or "Jamais" when nothing is pending. Suspends
 * until the calling scope is cancelled.
 */
internal suspend fun MutableStateFlow<SyncStatus2>.launchSyncStatusChecker(syncManager: SyncManager) {
    val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    combine(syncManager.syncWorkInfo, syncManager.pendingCount) { info, pending ->
        when (info?.state) {
            WorkInfo.State.RUNNING -> OnlineStatus.INSTANCE
            WorkInfo.State.SUCCEEDED ->
                SyncedStatus(format.format(Date(info.outputData.getLong("completedAt", System.currentTimeMillis()))))
            WorkInfo.State.FAILED ->
                SyncStatusError(info.outputData.getString("error") ?: "Erreur inconnue")
            else -> if (pending > 0) OfflineStatus(pending) else SyncedStatus("Jamais")
        }
    }.collect { status -> value = status }
}
