/*
 * Renders the editing form for one brain dump task and sends every edit, tagged with the task's
 * localId, to a delegate. Title edits go through onTitleChange, and group text and suggestion-chip
 * picks go through onTagChange. Picked or cleared due dates go through onDismiss, and taps on the
 * task's own tags go through onGroupSelect. The group field keeps its own Compose state, so its
 * text and chip highlighting change at once rather than waiting for a new task state.
 */
package com.elnodor.presentation.todo

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.R
import androidx.compose.ui.res.stringResource as takeStringResource
import java.util.Calendar

/** Editable card of one brain dump task: title, group, due date and tags. */
internal class BrainDumpDialogContent(
    private val state: EditableBrainDumpTask,
    private val tags: List<String>,
    private val onTitleChange: TodoViewModelDelegate,
    private val onTagChange: TodoViewModelDelegate,
    private val locale: String,
    private val context: Context,
    private val onDismiss: TodoViewModelDelegate,
    private val onGroupSelect: TodoViewModelDelegate,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The shown text follows state.title rather than the keystroke, so it changes only
            // once a new task state arrives; maxLines 3 lets long titles wrap.
            OutlinedTextField(
                value = state.title,
                onValueChange = { onTitleChange.invoke(state.localId, it) },
                modifier = Modifier.fillMaxWidth(),
                label = TaskTitleLabel,
                maxLines = 3,
            )
            // Remembered per localId: showing another task resets the field to that task's
            // groupName, or to an empty string when it is null. Later changes to state.groupName
            // for the same task do not reach it.
            var groupName by remember(state.localId) { mutableStateOf(state.groupName ?: "") }
            OutlinedTextField(
                value = groupName,
                onValueChange = {
                    groupName = it
                    onTagChange.invoke(state.localId, it)
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Groupe") },
                leadingIcon = TaskGroupIcon,
                singleLine = true,
            )
            // The suggestion chips are left out when there are no tags to offer.
            if (tags.isNotEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // A chip is highlighted only on an exact, case-sensitive match: field text
                    // "Work" selects chip "Work", while "work" selects none.
                    tags.forEach { tag ->
                        val isSelected = groupName == tag
                        // Clicking a chip replaces the field text with the tag and reports it
                        // through the same delegate as typing.
                        Surface(
                            onClick = {
                                groupName = tag
                                onTagChange.invoke(state.localId, tag)
                            },
                            shape = MaterialTheme.shapes.small,
                            color = if (isSelected) {
                                MaterialTheme.colorScheme.primaryContainer
                            } else {
                                MaterialTheme.colorScheme.surfaceVariant
                            },
                        ) {
                            // The chip text receives a new state holding the group name as of this
                            // composition.
                            BrainDumpChipText(mutableStateOf(groupName), tag)()
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no due date the localized placeholder is shown; otherwise formatDueDate
                // renders the millis for the given locale.
                val dueLabel = state.dueDate
                    ?.let { formatDueDate(locale, it) }
                    ?: takeStringResource(R.string.todo_no_due_date)
                Text(
                    text = dueLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Row {
                    // The picker opens on the existing due date, or on today when there is none.
                    // Calendar months are zero-based both in get and in the callback, so they pass
                    // through unchanged.
                    TextButton(
                        onClick = {
                            val calendar = Calendar.getInstance()
                            state.dueDate?.let { calendar.timeInMillis = it }
                            DatePickerDialog(
                                context,
                                { _, year, month, day ->
                                    calendar.set(year, month, day)
                                    // set(year, month, day) changes only the date fields. The time
                                    // of day is kept from the old due date or from the moment of
                                    // the click, e.g. 14:30 stays 14:30 on the new day.
                                    onDismiss.invoke(state.localId, calendar.timeInMillis)
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                            ).show()
                        },
                        content = SetDueDateButtonContent,
                    )
                    // Clearing is offered only when a date exists, and it sends null as the new
                    // due date.
                    if (state.dueDate != null) {
                        TextButton(
                            onClick = { onDismiss.invoke(state.localId, null) },
                            content = ClearDueDateButtonContent,
                        )
                    }
                }
            }
            // Tapping one of the task's own tags sends that tag with the task id through
            // onGroupSelect.
            if (state.tags.isNotEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    state.tags.forEach { tag ->
                        Surface(
                            onClick = { onGroupSelect.invoke(state.localId, tag) },
                            shape = MaterialTheme.shapes.small,
                            color = MaterialTheme.colorScheme.secondaryContainer,
                        ) {
                            TaskTagLambda(tag)()
                        }
                    }
                }
            }
        }
    }
}
