/*
 * Runs one of three settings coroutine jobs on the shared SettingsViewModel, chosen by the
 * variant. Variant 0 follows the link health check work and variant 1 merges sync state with a
 * live count of unsynced links. Any other value runs a one-off bookmark scan and reports its
 * outcome through the UI state.
 */
package com.elnodor.presentation.settings

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.LinkDaoImpl
import app.data.dao.LinkQueryCallable
import app.repository.SuspendLambdaCollector
import com.elnodor.presentation.collections.ViewModelEmitter
import kotlinx.coroutines.flow.combine
import java.text.SimpleDateFormat
import java.util.Locale

class LinkScanCoroutine(private val variant: Int, private val viewModel: SettingsViewModel) {

    suspend fun run() {
        when (variant) {
            // WorkManager's flow emits each time the unique work changes, so this collection lasts
            // until the calling coroutine is cancelled.
            0 -> viewModel.workManager.getWorkInfosForUniqueWorkFlow("link_health_check_work").collect(ViewModelEmitter(viewModel, 2))
            1 -> {
                val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val syncFlow = viewModel.syncManager.syncState
                val dao = viewModel.linkDao as LinkDaoImpl
                // The query has no bind arguments, hence 0. Room re-runs it whenever the links
                // table is invalidated, so the count follows every sync status change.
                val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM links WHERE sync_status != 'SYNCED'", 0)
                val linksFlow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("links"), LinkQueryCallable(dao, statement, 7))
                val transform = SettingsStateLambda(3, null) as suspend (Any?, Any?) -> Any
                val collector = SuspendLambdaCollector(3, viewModel, format)
                // Sync state combined with the number of links not yet synced
                combine(syncFlow, linksFlow, transform).collect(collector)
            }
            else -> {
                // Loading is raised before the scan starts. Both outcome branches below clear it,
                // so for 12 updated links the message becomes "Scan terminé : 12 liens mis à
                // jour".
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, message = "Scan en cours...")

                val result = viewModel.classifyBookmarksUseCase.processLinks()

                result.onSuccess { count ->
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        message = "Scan terminé : $count liens mis à jour"
                    )
                }

                // A failure whose exception has no message still clears loading, and it shows
                // "Erreur lors du scan : null".
                result.exceptionOrNull()?.let { e ->
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        message = "Erreur lors du scan : ${e.message}"
                    )
                }
            }
        }
    }
}
