/*
 * Immutable snapshot of the edit dialog's fields, whose defaults describe a hidden, empty,
 * non-create form with no dates, priority or error. Updates are expected to go through copy().
 */
package com.elnodor.presentation.todo

import com.elnodor.domain.model.SubTask

data class EditTodoDialogUiState(
    val isVisible: Boolean = false,
    val isCreateMode: Boolean = false,
    val todoId: Long = 0,
    val content: String = "",
    val startDate: Long? = null,
    val dueDate: Long? = null,
    val repeatMode: String? = null,
    val priority: String? = null,
    val tags: List<String> = emptyList(),
    val groupName: String = "",
    val subtasks: List<SubTask> = emptyList(),
    val newSubtaskText: String = "",
    val newTagText: String = "",
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val shaarliLinkUrl: String = "",
    val isDone: Boolean = false
)
