/*
 * Draws one row with an upward arrow and the label for oldest-first sorting. Both are highlighted
 * in the theme's primary colour while the current bookmark filter sorts oldest first. Reading
 * sortState.value during composition makes the row recompose whenever that State changes.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.SortDirection
import app.ui.ComposableClassBridge

class SortDirectionIndicatorComposable(
    val sortState: State<BookmarkFilter>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // Icon and label sit 8 dp apart and are centred vertically in the row.
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.CenterVertically
        ) {
                val arrowUpward = Icons.Default.ArrowUpward
                // Highlighted when the oldest bookmarks are listed first
                val iconTint = if (sortState.value.sortDirection == SortDirection.OLDEST_FIRST) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
                // A null content description marks the arrow as decorative, which leaves the label
                // as the accessible text.
                Icon(arrowUpward, null, Modifier, iconTint)
                // Repeats the icon's check but falls back to onBackground rather than
                // onSurfaceVariant. When the direction is not oldest-first, the label and arrow
                // therefore show different colours.
                val textColor = if (sortState.value.sortDirection == SortDirection.OLDEST_FIRST) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onBackground
                }
                // The wording stays the same in both states, and only its colour shows whether the
                // direction is active.
                Text(
                    "Plus ancien d'abord",
                    Modifier,
                    textColor
                )
        }
    }
}
