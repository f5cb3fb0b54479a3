package app.repository

import android.util.Log

import app.coroutine.SyncManager
import app.data.dao.LinkDao
import app.data.dao.TodoDao
import repository.TodoRepository
import worker.NotificationScheduler
import app.todo.TodoParser
import app.todo.TodoShaarliPayload
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.SyncStatus
import com.elnodor.data.local.entity.TodoEntity
import com.elnodor.domain.model.TodoItem
import java.time.Instant
import java.util.UUID
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TodoRepositoryImpl(
    val todoDao: TodoDao,
    val linkDao: LinkDao,
    val syncManager: SyncManager,
    val todoMarkdownMapper: TodoParser,
    val notificationScheduler: NotificationScheduler
) : TodoRepository {

    companion object {
        /**
         * Normalizes input before storage: tags "  #Work ", "work" and "" become ["work"]; blank
         * content becomes "Tâche"; a blank groupName becomes null; a blank URL gets a fresh
         * random-UUID URL. isSynced is always reset to false.
         */
        fun TodoItem.toEntity(): TodoEntity = TodoEntity(
            id = id,
            shaarliLinkUrl = shaarliLinkUrl.ifBlank {
                "https://tasks.example/todo/${UUID.randomUUID()}"
            },
            content = content.trim().ifBlank { "Tâche" },
            isDone = isDone,
            startDate = startDate,
            dueDate = dueDate,
            repeatMode = repeatMode,
            priority = priority,
            tags = tags.map { it.trim().trimStart('#').lowercase() }
                .filter { it.isNotBlank() }
                .distinct(),
            isSynced = false,
            groupName = groupName?.trim()?.ifBlank { null },
            subtasks = subtasks
        )

        fun TodoEntity.toItem(): TodoItem = TodoItem(
            id = id,
            shaarliLinkUrl = shaarliLinkUrl,
            content = content,
            isDone = isDone,
            startDate = startDate,
            dueDate = dueDate,
            repeatMode = repeatMode,
            priority = priority,
            tags = tags,
            isSynced = isSynced,
            groupName = groupName,
            subtasks = subtasks
        )
    }

    /**
     * An id of 0 means a new row. The id returned by insert is copied in so that scheduleReminder
     * does not skip it. Any exception from the DAO or the link sync is captured in the Result
     * instead of being thrown.
     */
    override suspend fun saveTodo(todo: TodoItem): Result<Long> = runCatching {
        val entity = todo.toEntity()
        val finalEntity = if (entity.id == 0L) {
            val newId = todoDao.insert(entity)
            entity.copy(id = newId)
        } else {
            todoDao.update(entity)
            entity
        }
        scheduleReminder(finalEntity)
        syncMirrorLink(finalEntity)
        finalEntity.id
    }

    fun scheduleReminder(entity: TodoEntity) {
        if (entity.id == 0L) return
        
        val reminderTime = entity.dueDate
        if (entity.isDone || reminderTime == null || reminderTime <= System.currentTimeMillis()) {
            notificationScheduler.cancelTaskReminder(entity.id)
            return
        }

        // On programme un rappel à l'heure exacte de l'échéance
        notificationScheduler.scheduleTaskReminder(entity)
    }

    suspend fun syncMirrorLink(todo: TodoEntity) {
        val todoTagsNormalized = todo.tags
            .map { it.trim().trimStart('#').lowercase() }
            .filter { it.isNotBlank() }
            .distinct()
        
        val linkTags = (listOf("todo") + todoTagsNormalized).distinct()

        val dateStr = todo.dueDate?.let { Instant.ofEpochMilli(it).toString() } ?: "Aucune"
        val checkbox = if (todo.isDone) "x" else " "
        val title = todo.content.trim().ifBlank { "Tâche sans titre" }
        val tagsSuffix = if (todoTagsNormalized.isEmpty()) "" else " ${todoTagsNormalized.joinToString(" ") { "#$it" }}"

        val markdownBodyBuilder = StringBuilder()
        markdownBodyBuilder.append("📅 **Échéance :** $dateStr")
        
        if (!todo.groupName.isNullOrBlank()) {
            markdownBodyBuilder.append("\n🏷️ **Groupe :** ${todo.groupName.trim()}")
        }
        
        markdownBodyBuilder.append("\n\n- [$checkbox] $title$tagsSuffix")
        
        // On ajoute les sous-tâches dans le corps du lien
        todo.subtasks.forEach { subtask ->
            markdownBodyBuilder.append("\n  - [${if (subtask.isDone) "x" else " "}] ${subtask.content.trim()}")
        }

        val markdownBody = markdownBodyBuilder.toString()
        val url = todo.shaarliLinkUrl.ifBlank { "note://todo-${UUID.randomUUID()}" }

        val finalPayload = TodoShaarliPayload(
            url = url,
            title = title.lineSequence().firstOrNull { it.isNotBlank() }?.take(80)?.trim()
                ?.ifBlank { "Tâche" } ?: "Tâche",
            markdownBody = markdownBody,
            tags = linkTags
        )

        val now = System.currentTimeMillis()
        val existing = linkDao.getLinkByUrl(finalPayload.url)

        if (existing == null) {
            // The id is always negative, between Int.MIN_VALUE and -1. Masking with Int.MAX_VALUE
            // clears the sign bit after the random addition, so the value before negation is
            // 0..Int.MAX_VALUE.
            val nextNegativeId = -((abs((System.currentTimeMillis() % Int.MAX_VALUE).toInt()) + Random.nextInt()) and Int.MAX_VALUE) - 1
            val newLink = LinkEntity(
                id = nextNegativeId,
                url = finalPayload.url,
                title = finalPayload.title,
                description = finalPayload.markdownBody,
                tags = finalPayload.tags,
                isPrivate = true,
                createdAt = now,
                updatedAt = now,
                syncStatus = SyncStatus.PENDING_CREATE,
                localModifiedAt = now
            )
            linkDao.insertLink(newLink)
            Log.d("TodoRepository", "Created mirror link for todo ${todo.id}: id=${newLink.id}, url=${finalPayload.url}")
        } else {
            val updated = existing.copy(
                url = finalPayload.url,
                title = finalPayload.title,
                description = finalPayload.markdownBody,
                tags = finalPayload.tags,
                isPrivate = true,
                updatedAt = now,
                syncStatus = if (existing.syncStatus == SyncStatus.PENDING_CREATE) SyncStatus.PENDING_CREATE else SyncStatus.PENDING_UPDATE,
                localModifiedAt = now
            )
            linkDao.updateLink(updated)
            Log.d("TodoRepository", "Updated mirror link for todo ${todo.id}: url=${finalPayload.url}")
        }
    }

    override fun getAllTodos(): Flow<List<TodoItem>> = todoDao.getAllTodos().map { todos -> todos.map { it.toItem() } }

    override fun getDistinctGroupNames(): Flow<List<String>> = todoDao.getDistinctGroupNames()

    override suspend fun completeTodoAndCreateNext(id: Long, nextDueDate: Long): Long {
        setDone(id, true).getOrThrow()
        val done = todoDao.getTodoById(id) ?: throw IllegalArgumentException("Todo not found")
        // The next occurrence is a new todo with its own mirror bookmark; subtasks start unchecked.
        val next = done.toItem().copy(
            id = 0,
            shaarliLinkUrl = "",
            isDone = false,
            dueDate = nextDueDate,
            subtasks = done.subtasks.map { it.copy(isDone = false) }
        )
        return saveTodo(next).getOrThrow()
    }

    override suspend fun getTodo(id: Long): TodoItem? {
        return todoDao.getTodoById(id)?.toItem()
    }

    override suspend fun getTodoByShaarliLinkUrl(url: String): TodoItem? {
        return todoDao.getTodoByShaarliLinkUrl(url)?.toItem()
    }

    /**
     * Reads before writing so the other fields are kept. It throws inside runCatching when the id
     * is unknown.
     */
    override suspend fun setDone(id: Long, done: Boolean): Result<Unit> = runCatching {
        val todo = todoDao.getTodoById(id) ?: throw IllegalArgumentException("Todo not found")
        val updated = todo.copy(isDone = done, isSynced = false)
        todoDao.update(updated)
        
        scheduleReminder(updated)
        syncMirrorLink(updated)
        syncManager.scheduleSyncWork()
    }

    override suspend fun snoozeTodo(id: Long, delayMs: Long): Result<Unit> = runCatching {
        val todo = todoDao.getTodoById(id) ?: throw IllegalArgumentException("Todo not found")
        val updated = todo.copy(
            dueDate = System.currentTimeMillis() + delayMs,
            isDone = false,
            isSynced = false
        )
        todoDao.update(updated)
        
        scheduleReminder(updated)
        syncMirrorLink(updated)
        syncManager.scheduleSyncWork()
    }

    /**
     * The reminder is cancelled before the row is deleted, while the id is still known. The mirror
     * link is found by the stored URL.
     */
    override suspend fun deleteTodo(id: Long): Result<Unit> = runCatching {
        val todo = todoDao.getTodoById(id) ?: throw IllegalArgumentException("Todo not found")
        
        // Annuler le rappel système
        notificationScheduler.cancelTaskReminder(id)
        
        todoDao.delete(todo)
        
        val mirrorLink = linkDao.getLinkByUrl(todo.shaarliLinkUrl)
        if (mirrorLink != null) {
            // A link still marked PENDING_CREATE has never reached the server, so it is removed
            // locally with deleteById. Any other link goes through deleteLink, and a sync is
            // scheduled.
            if (mirrorLink.syncStatus == SyncStatus.PENDING_CREATE) {
                linkDao.deleteById(mirrorLink.id)
            } else {
                linkDao.deleteLink(mirrorLink.id)
                syncManager.scheduleSyncWork()
            }
        }
    }
}
