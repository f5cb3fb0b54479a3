package com.elnodor.presentation.todo

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.TodoItem

/** Re-runs [TodoItemCard] with the captured arguments on recomposition. */
internal class TodoItemContentLambda(
    private val item: TodoItem,
    private val onToggle: (Boolean) -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onLongPress: () -> Unit,
    private val selected: Boolean,
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        TodoItemCard(
            item,
            onToggle,
            onEdit,
            onDelete,
            onLongPress,
            selected,
            label,
        )
    }
}
