/*
 * Renders the "Newest first" option of the sort menu as a downward arrow and the label "Plus
 * récent d'abord". Both turn the theme's primary colour when the shared filter state's
 * sortDirection equals SortDirection.NEWEST_FIRST. Reading State.value inside composition
 * subscribes the row, so a direction change made elsewhere recolours it on the next recomposition.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.SortDirection
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

/**
 * "Newest first" sort option; icon and label are highlighted while this direction is active.
 */
class NewestFirstSortContent(
    val bookmarkFilterState: State<BookmarkFilter>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // Same layout as the all-tags row: items centred vertically with 8 dp between icon and
        // label.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Default.ArrowDownward,
                contentDescription = null,
                tint = if (bookmarkFilterState.value.sortDirection == SortDirection.NEWEST_FIRST) 
                    MaterialTheme.colorScheme.primary 
                else 
                    MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = "Plus récent d'abord",
                color = if (bookmarkFilterState.value.sortDirection == SortDirection.NEWEST_FIRST) 
                    MaterialTheme.colorScheme.primary 
                else 
                    MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
