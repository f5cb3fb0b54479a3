/*
 * Renders the active-section heading of a lazy list as a bold title in the primary colour,
 * followed by the task count in parentheses. The LazyItemScope argument is not read.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.elnodor.R
import com.elnodor.domain.model.TodoItem
import androidx.compose.ui.res.stringResource as stringResourceCompat
import app.ui.ComposableClassBridge

class TodoHeader(
    private val tasks: List<TodoItem>,
) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(lazyScope: LazyItemScope) {
        // With three tasks, the text is the localised section label followed by " (3)"; the count
        // updates only when a new list is passed in.
        Text(
            text = "${stringResourceCompat(R.string.todo_active_section)} (${tasks.size})",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
