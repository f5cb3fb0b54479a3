package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.TodoItem

/** Folder icon followed by the group name of a todo item. */
internal class TodoGroupLabel(private val item: TodoItem) {
    @Composable
    operator fun invoke() = Row(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description makes the icon decorative, so accessibility services read
        // only the group name beside it.
        androidx.compose.material3.Icon(
            Icons.Default.Folder,
            null,
            Modifier.size(14.dp),
            tint = MaterialTheme.colorScheme.onTertiaryContainer
        )
        Spacer(Modifier.width(4.dp))
        // A null groupName renders as empty text rather than failing, leaving only the icon
        // visible.
        Text(
            item.groupName.orEmpty(),
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
