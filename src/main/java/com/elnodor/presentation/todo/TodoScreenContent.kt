package com.elnodor.presentation.todo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.s_2
import app.repository.LambdaDispatcher
import com.elnodor.R
import com.elnodor.presentation.add.StringContentLambda
import com.elnodor.domain.model.TodoItem

@Composable
fun TodoScreenContent(
    padding: PaddingValues,
    overlayVisible: MutableState<Boolean>,
    todos: List<TodoItem>,
    tags: State<List<String>>,
    selectedTag: State<String?>,
    viewModel: TodoViewModel,
    filteredTodos: List<TodoItem>,
    allTodos: List<TodoItem>,
    selection: State<String>
) {
    // The outer Box applies the Scaffold padding once, so the list and the overlay both sit inside
    // the insets. The overlay is drawn after the Column, so it covers it.
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        Column(modifier = Modifier.fillMaxSize()) {

            // ── Tag filter chips ──
            if (tags.value.isNotEmpty()) {
                // The whole chip row is skipped when there are no tags, so the "Tous" chip never
                // appears on its own.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // "Tous" stands for no filter. It counts as selected only while selectedTag is
                    // null, and only then does it show the check icon.
                    FilterChip(
                        selected = selectedTag.value == null,
                        onClick = { LambdaDispatcher(viewModel, 10)() },
                        label = { Text("Tous") },
                        leadingIcon = if (selectedTag.value == null) ({ CheckIcon() }) else null
                    )
                    // One chip per tag, in the order the tags list gives. A chip is selected when
                    // its tag equals selectedTag, and every tag chip shows the folder icon whether
                    // selected or not.
                    tags.value.forEach { tag ->
                        FilterChip(
                            selected = selectedTag.value == tag,
                            onClick = { TodoActionLambda(7, viewModel, tag)() },
                            label = { StringContentLambda(tag, 8)() },
                            leadingIcon = { FolderIcon() }
                        )
                    }
                }
            }

            // ── Todo list ──
            if (todos.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("📝", fontSize = 48.sp)
                        Spacer(Modifier.height(12.dp))
                        Text(
                            stringResource(R.string.todo_empty_state),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(4.dp))
                        // The secondary hint uses onSurfaceVariant at 70% alpha, so it reads as
                        // weaker than the title above.
                        Text(
                            "Appuyez sur + pour créer une tâche",
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(.7f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            } else {
                // Both filteredTodos and allTodos are passed to the item builder together with the
                // view model and the selection state.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    // Items are built by the shared lambda class
                    content = { s_2(filteredTodos, allTodos, viewModel, selection, 8)(this) }
                )
            }
        }

        // ── Dimmed overlay ──
        if (overlayVisible.value) {
            // The overlay is a translucent black layer at 30% alpha that fills the Box and takes
            // clicks meant for the content under it. Its click handler is made by
            // ToggleStateAction from the overlay state. Because remember is keyed on
            // overlayVisible, the same handler is reused across recompositions until a different
            // state object is passed in.
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(Color.Black.copy(alpha = .3f))
                    .clickable(onClick = remember(overlayVisible) { ToggleStateAction(overlayVisible as MutableState<Any?>, 24) })
            )
        }
    }
}
