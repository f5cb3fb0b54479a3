package com.elnodor.presentation.todo

import com.elnodor.domain.model.TodoItem

// action selects which operation runs on the item
class TodoItemAction(
    private val viewModel: TodoViewModel,
    private val item: TodoItem,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Codes 0 and 3 both delete. Any code outside 0–3 falls to the else branch; for example, 7
        // opens the edit dialog.
        when (action) {
            0 -> viewModel.deleteTodo(item.id)
            1 -> viewModel.openEditDialog(item.id)
            2 -> viewModel.snoozeTodo(item.id)
            3 -> viewModel.deleteTodo(item.id)
            else -> viewModel.openEditDialog(item.id)
        }
    }
}
