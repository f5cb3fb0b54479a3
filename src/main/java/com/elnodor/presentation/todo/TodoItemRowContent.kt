package com.elnodor.presentation.todo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elnodor.domain.model.TodoItem
import app.ui.ComposableClassBridge

class TodoItemRowContent(
    val items: List<TodoItem>,
    val viewModel: TodoViewModel,
    val searchQuery: State<String>,
    val caseIndex: Int
) : @Composable (LazyItemScope, Int) -> Unit, ComposableClassBridge.Of2 {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Case 0 is the open section, and it gets a calendar action only when the item has a due
        // date. Every other index renders the done section with no calendar action and with a
        // separate set of action codes.
        when (caseIndex) {
            0 -> {
                // The position must be within the bounds of items, or the lookup throws.
                val item = items[index]
                TodoItemRow(
                    item = item,
                    onToggle = TodoItemActionCallback(viewModel, item, 0),
                    onDelete = TodoItemAction(viewModel, item, 0),
                    onEdit = TodoItemAction(viewModel, item, 1),
                    onOpenCalendar = item.dueDate?.let { TodoItemAction(viewModel, item, 2) },
                    isDoneSection = false,
                    searchQuery = searchQuery.value
                )
            }

            else -> {
                val item = items[index]
                TodoItemRow(
                    item = item,
                    onToggle = TodoItemActionCallback(viewModel, item, 1),
                    onDelete = TodoItemAction(viewModel, item, 3),
                    onEdit = TodoItemAction(viewModel, item, 4),
                    onOpenCalendar = null,
                    isDoneSection = true,
                    searchQuery = searchQuery.value
                )
            }
        }
    }
}
