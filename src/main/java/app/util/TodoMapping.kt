package app.util

import app.repository.TodoRepositoryImpl
import com.elnodor.data.local.entity.TodoEntity
import com.elnodor.domain.model.TodoItem
import repository.TodoRepository

/**
 * The todo item of a stored row, mapped the way the repository maps it (TodoRepositoryImpl's
 * toItem); lets callers hold the mapping as `repository::toItem`.
 */
@Suppress("UnusedReceiverParameter")
fun TodoRepository.toItem(entity: TodoEntity): TodoItem = with(TodoRepositoryImpl) { entity.toItem() }
