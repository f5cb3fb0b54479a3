package app.repository

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.repository.AiEnrichmentService as AiService
import com.elnodor.domain.model.BrainDumpResult
import com.elnodor.domain.model.TodoItem
import com.elnodor.presentation.todo.EditableBrainDumpTask
import com.elnodor.presentation.todo.TodoViewModel
import kotlinx.coroutines.flow.update

/**
 * Brain-dump pipeline: Gemini call with model fallback chain.
 */
class BrainContinuation(
    private val service: AiService,
    private val input: String,
    private val today: String,
) {
    suspend fun run(): BrainDumpResult {
        require(input.isNotBlank()) { "Le brain dump ne peut pas être vide" }
        // The trimmed text is both the cache key, under today's date, and the prompt, so inputs
        // that differ only in outer whitespace share one entry on a given day.
        val cacheKey = input.trim()
        val dayEntry = "$today $cacheKey"
        service.resultCache.get(dayEntry)?.let { return it }

        val apiKey = service.tokenManager.getGeminiApiKey()
        check(!apiKey.isNullOrBlank()) { "Clé API Gemini non configurée." }

        val candidateModels = listOf(
            "gemini-2.5-flash-lite",
            "gemini-2.5-flash",
            "gemini-3-flash",
            "gemini-2.0-flash-lite",
            "gemini-1.5-flash",
        )

        var lastError: Throwable? = null
        for (model in candidateModels) {
            try {
                val result = service.brainDump(apiKey, model, cacheKey, today)
                // Only successful results are cached, so a failed dump is retried on the next
                // call.
                service.resultCache.put(dayEntry, result)
                return result
            } catch (error: Exception) {
                lastError = error
                // Only a missing model or an exhausted quota moves on to the next model
                val msg = error.message.orEmpty().lowercase()
                // Matching is on lowercased message text, so "404" or "429" anywhere in the
                // message counts as retryable.
                val retryable = msg.contains("404") || msg.contains("not found") ||
                        msg.contains("429") || msg.contains("quota") || msg.contains("exhausted")
                // Any other error stops the chain at once; the remaining models are not tried.
                if (!retryable) throw error
            }
        }

        // Reached only when every model failed with a retryable error, so the last of those errors
        // is rethrown.
        lastError?.let { throw it }
        return service.fallbackBrainDump(cacheKey)
    }
}

/**
 * Saves the reviewed brain-dump tasks as todos and reports the outcome in the dialog state.
 */
class SaveBrainDumpTasksContinuation(
    private val model: TodoViewModel,
    private val tasks: List<EditableBrainDumpTask>,
) {
    suspend fun run() {
        model._dialogState.update { it.copy(isSaving = true, errorMessage = null) }

        var hasFailure = false
        for (task in tasks) {
            // Blank notes are stored as null.
            val notes = task.groupName?.takeIf { it.isNotBlank() }
            val item = TodoItem(
                shaarliLinkUrl = "",
                content = task.title,
                isDone = false,
                dueDate = task.dueDate,
                tags = task.tags,
                isSynced = false,
                groupName = notes,
            )
            // A failed save only sets the flag; the remaining tasks are still saved and synced.
            if (model.todoRepository.saveTodo(item).isFailure) {
                hasFailure = true
            }
        }
        model.syncManager.requestSync()

        // Reminders for due dates need the notification permission on Android 13+
        val needsNotificationPermission = tasks.any { it.dueDate != null } &&
                Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(
                    model.notificationScheduler.context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED

        model._dialogState.update {
            it.copy(
                isSaving = false,
                errorMessage = if (hasFailure) "Certaines tâches n'ont pas pu être sauvegardées" else null,
                saveCompleted = !hasFailure,
                pendingNotificationPermission = needsNotificationPermission,
            )
        }
    }
}
