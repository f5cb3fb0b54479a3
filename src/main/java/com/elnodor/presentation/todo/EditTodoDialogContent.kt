package com.elnodor.presentation.todo

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Body of the edit dialog: a scaffold holding the form, plus the date and
 * repeat pickers, each shown while its flag is set.
 */
class EditTodoDialogContent(
    val state: EditTodoDialogUiState,
    val datePattern: String,
    val showDueDatePicker: MutableState<Boolean>,
    val onDueDateSelected: (Long) -> Unit,
    val showStartDatePicker: MutableState<Boolean>,
    val onStartDateSelected: (Long) -> Unit,
    val repeatMenuExpanded: MutableState<Boolean>,
    val onRepeatSelected: (String?) -> Unit,
    val cancelAction: () -> Unit,
    val saveAction: () -> Unit,
    val categories: List<String>,
    val onCategoryChange: (String) -> Unit,
    val onTimeChange: (String) -> Unit,
    val onAddSubtask: () -> Unit,
    val onRepeatChange: (String) -> Unit,
    val onReminderChange: (String) -> Unit,
    val onAddTag: () -> Unit,
    val onRepeatIntervalChange: (String) -> Unit,
    val onNotesChange: (String) -> Unit,
    val reminderState: TodoViewModelDelegate,
    val onTitleChange: (String) -> Unit,
    val categoryMenuExpanded: MutableState<Boolean>,
    val onPriorityChange: (String?) -> Unit
) {

    /**
     * Reading each flag's value during composition subscribes this call to it, so changing a flag
     * recomposes and adds or removes that picker.
     */
    @Composable
    operator fun invoke() {
        // The form takes all field callbacks positionally, so their order must match
        // EditTodoDialogForm's parameter list; many share the type (String) -> Unit and would
        // still compile if swapped.
        Scaffold(
            topBar = { EditTodoDialogTopBar(cancelAction, state, saveAction) },
            containerColor = MaterialTheme.colorScheme.surface
        ) { innerPadding ->
            EditTodoDialogForm(
                innerPadding,
                state,
                showStartDatePicker,
                showDueDatePicker,
                categories,
                onCategoryChange,
                onTimeChange,
                onAddSubtask,
                onRepeatChange,
                onReminderChange,
                onAddTag,
                onRepeatIntervalChange,
                onNotesChange,
                reminderState,
                onTitleChange,
                datePattern,
                categoryMenuExpanded,
                onRepeatSelected,
                repeatMenuExpanded,
                onPriorityChange
            )
        }

        // The due picker is seeded from state.dueDate, which may be null; dismissing clears the
        // flag, while a selection only forwards the millis to onDueDateSelected.
        if (showDueDatePicker.value) {
            EditTodoDialog_DateDialog(
                initialDate = state.dueDate,
                datePattern = datePattern,
                onDismiss = { showDueDatePicker.value = false },
                onDateSelected = onDueDateSelected
            )
        }

        // Same pattern for the start date, seeded from state.startDate and closed only through its
        // own flag.
        if (showStartDatePicker.value) {
            EditTodoDialog_DateDialog(
                initialDate = state.startDate,
                datePattern = datePattern,
                onDismiss = { showStartDatePicker.value = false },
                onDateSelected = onStartDateSelected
            )
        }

        if (repeatMenuExpanded.value) {
            val selectedMode = state.repeatMode
            // A chosen mode, possibly null, is forwarded before the flag is cleared, so this
            // chooser closes itself after every selection, unlike the date pickers.
            ErrorRetryContent(
                selectedMode = selectedMode,
                onDismiss = { repeatMenuExpanded.value = false },
                onRepeatSelected = { mode ->
                    onRepeatSelected(mode)
                    repeatMenuExpanded.value = false
                }
            )
        }
    }
}
