package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.todo.Error as EditTodoDialogErrorState

class TodoDetailContent(
    @get:JvmName(name = "getUiState")
    val uiState: State<TodoState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding and the fixed 16 dp inset come before verticalScroll, so both stay
        // outside the scrolling area and do not scroll with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            when (val state = uiState.value) {
                is TodoStateEmpty -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                is TodoStateLoaded -> Text("Tâche non trouvée")
                is EditTodoDialogErrorState -> Text(
                    text = "Erreur: " + state.message,
                    color = MaterialTheme.colorScheme.error
                )
                is TodoDetailSuccess -> {
                    val todo = state.todo
                    Text(
                        text = todo.content,
                        style = MaterialTheme.typography.headlineSmall,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    Spacer(Modifier.height(16.dp))
                    // The tags line is skipped for an empty list. joinToString separates tags with
                    // ", ", so tags a and b show as "Tags: a, b".
                    if (todo.tags.isNotEmpty()) {
                        Text(
                            text = "Tags: " + todo.tags.joinToString(),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.secondary
                        )
                    }
                    // A null due date omits the line. Otherwise the value is appended through its
                    // string form.
                    if (todo.dueDate != null) {
                        Text(
                            text = "Échéance: " + todo.dueDate,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.secondary
                        )
                    }
                    // The extra gap and the heading appear only when there is at least one
                    // subtask.
                    if (todo.subtasks.isNotEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        Text("Sous-tâches:", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
                        todo.subtasks.forEach {
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // A null onCheckedChange makes the checkbox display-only: it
                                // reflects isDone, but tapping it does not toggle it.
                                Checkbox(checked = it.isDone, onCheckedChange = null)
                                Text(it.content)
                            }
                        }
                    }
                }
            }
        }
    }
}
