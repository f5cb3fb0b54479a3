package repository

import com.elnodor.domain.model.TodoItem
import kotlinx.coroutines.flow.Flow

/**
 * Todos in Room, each mirrored by a private Shaarli bookmark tagged `todo` whose description is
 * its Markdown checklist. TodoRepositoryImpl implements it.
 */
interface TodoRepository {
    /** Inserts (id 0) or updates the todo; returns its id. */
    suspend fun saveTodo(todo: TodoItem): Result<Long>

    suspend fun updateTodo(todo: TodoItem): Result<Long> = saveTodo(todo)

    suspend fun getTodo(id: Long): TodoItem?

    suspend fun getTodoById(id: Long): TodoItem? = getTodo(id)

    suspend fun getTodoByShaarliLinkUrl(url: String): TodoItem?

    fun getAllTodos(): Flow<List<TodoItem>>

    fun getDistinctGroupNames(): Flow<List<String>>

    suspend fun setDone(id: Long, done: Boolean): Result<Unit>

    /**
     * Sets the given state rather than flipping it: isDone goes straight to setDone.
     */
    suspend fun toggleTodo(id: Long, isDone: Boolean): Result<Unit> = setDone(id, isDone)

    /** Marks a repeating todo done and creates its next occurrence due at nextDueDate; returns its id. */
    suspend fun completeTodoAndCreateNext(id: Long, nextDueDate: Long): Long

    suspend fun snoozeTodo(id: Long, delayMs: Long): Result<Unit>

    suspend fun deleteTodo(id: Long): Result<Unit>
}
