/*
 * Draws the private-only filter row as a lock icon beside a label. Both turn the primary colour
 * when the current bookmark filter's visibility is PRIVATE_ONLY. The filter is read through a
 * State, so changing it recomposes the row with the new colours. The row itself handles no clicks.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.VisibilityFilter
import app.ui.ComposableClassBridge

class PrivateFilterRow(private val filterState: State<BookmarkFilter>) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The icon has no content description, so the adjacent text is the row's only spoken
            // label.
            Icon(Icons.Default.Lock, contentDescription = null,
                tint = if (filterState.value.visibilityFilter == VisibilityFilter.PRIVATE_ONLY)
                    MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                "Privés uniquement",
                color = if (filterState.value.visibilityFilter == VisibilityFilter.PRIVATE_ONLY)
                    MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
