/*
 * Captures one complete set of EditTodoDialog arguments at construction so that exactly the same
 * call can be replayed later from any composable context.
 */
package com.elnodor.presentation.todo

import androidx.compose.runtime.Composable

/** Calls [EditTodoDialog] again with the arguments it was last given. */
class EditTodoDialogRecomposer(
    val state: EditTodoDialogUiState,
    val categories: List<String>,
    val datePattern: String,
    val dismissAction: () -> Unit,
    val onCategoryChange: (String) -> Unit,
    val onStartDateSelected: (Long) -> Unit,
    val onDueDateSelected: (Long) -> Unit,
    val onTimeChange: (String) -> Unit,
    val onRepeatChange: (String) -> Unit,
    val onReminderChange: (String) -> Unit,
    val onRepeatIntervalChange: (String) -> Unit,
    val onNotesChange: () -> Unit,
    val onTitleChange: (String) -> Unit,
    val onPriorityChange: (String?) -> Unit,
    val reminderState: TodoViewModelDelegate,
    val repeatMenuExpanded: (Boolean) -> Unit,
    val onRepeatSelected: (String?) -> Unit,
    val saveAction: () -> Unit,
    val onToggleDone: () -> Unit
) {

    /**
     * Every stored field is passed positionally in declaration order. Reordering these fields or
     * EditTodoDialog's parameters would silently swap same-typed callbacks, such as the several
     * (String) -> Unit handlers, instead of failing to compile.
     */
    @Composable
    operator fun invoke() {
        EditTodoDialog(
            state,
            categories,
            datePattern,
            dismissAction,
            onCategoryChange,
            onStartDateSelected,
            onDueDateSelected,
            onTimeChange,
            onRepeatChange,
            onReminderChange,
            onRepeatIntervalChange,
            onNotesChange,
            onTitleChange,
            onPriorityChange,
            reminderState,
            repeatMenuExpanded,
            onRepeatSelected,
            saveAction,
            onToggleDone
        )
    }
}
