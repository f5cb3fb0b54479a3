package app.data.dao

import com.elnodor.data.local.entity.TodoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Todos, each mirrored by a Shaarli bookmark. TodoDaoImpl is the generated implementation.
 */
interface TodoDao {

    /** Returns the row id of the inserted todo. */
    suspend fun insert(todo: TodoEntity): Long

    suspend fun insertTodo(todo: TodoEntity): Long = insert(todo)

    suspend fun update(todo: TodoEntity)

    suspend fun updateTodo(todo: TodoEntity) = update(todo)

    suspend fun delete(todo: TodoEntity)

    suspend fun findTodoById(id: Long): TodoEntity?

    suspend fun getTodoById(id: Long): TodoEntity? = findTodoById(id)

    suspend fun getTodoByShaarliLinkUrl(url: String): TodoEntity?

    suspend fun getTodoByLinkUrl(url: String): TodoEntity? = getTodoByShaarliLinkUrl(url)

    suspend fun deleteByShaarliLinkUrl(url: String)

    suspend fun updateShaarliLinkUrl(newUrl: String, oldUrl: String)

    /** Open todos first, then by due date (none last), newest first. */
    fun getAllTodos(): Flow<List<TodoEntity>>

    fun getDistinctGroupNames(): Flow<List<String>>
}
