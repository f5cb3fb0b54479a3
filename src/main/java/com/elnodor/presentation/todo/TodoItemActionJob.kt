package com.elnodor.presentation.todo

class TodoItemActionJob(
    val type: Int, // 0=delete, 1=edit, 2=snooze
    val viewModel: TodoViewModel,
    val itemId: Long
) {

    suspend fun run() {
        // Any type other than 0 or 1 falls through to the snooze branch, not only 2.
        when (type) {
            0 -> viewModel.todoRepository.deleteTodo(itemId)
            1 -> {
                // If the item no longer exists, nothing happens and the dialog state is left
                // unchanged.
                val item = viewModel.todoRepository.getTodo(itemId)
                if (item != null) {
                    // A null group name becomes an empty string, so the dialog's group field
                    // always holds text.
                    viewModel._editDialogState.value = EditTodoDialogUiState(
                        isVisible = true,
                        todoId = item.id,
                        content = item.content,
                        startDate = item.startDate,
                        dueDate = item.dueDate,
                        repeatMode = item.repeatMode,
                        priority = item.priority,
                        tags = item.tags,
                        groupName = item.groupName ?: "",
                        subtasks = item.subtasks,
                        shaarliLinkUrl = item.shaarliLinkUrl,
                        isDone = item.isDone
                    )
                }
            }
            // Snooze for one hour
            else -> viewModel.todoRepository.snoozeTodo(itemId, 3_600_000L)
        }
    }
}
