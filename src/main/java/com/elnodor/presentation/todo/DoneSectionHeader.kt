/*
 * Renders the header of the done-tasks section inside a lazy list item. It emits an 8dp spacer and
 * then the localized section title in bold, with the number of done items in parentheses.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elnodor.R
import androidx.compose.ui.res.stringResource as stringResourceCompat
import com.elnodor.domain.model.TodoItem
import app.ui.ComposableClassBridge

/** Header de section pour les tâches accomplies. */
class DoneSectionHeader(val doneItems: List<TodoItem>) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
        // The count is the size of the list given at construction, so with 3 done items the text
        // is the localized title followed by "(3)", and an empty list shows "(0)".
        Text(
            text = "${stringResourceCompat(R.string.todo_done_section)} (${doneItems.size})",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold
        )
    }
}
