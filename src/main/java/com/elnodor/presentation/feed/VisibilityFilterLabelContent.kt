/*
 * Shows the "Publics et Privés" visibility option with an eye icon. Both turn primary when the
 * current filter's visibility equals ALL. Because filterState.value is read during composition,
 * Compose redraws the label whenever that state changes.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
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

internal class VisibilityFilterLabelContent(private val filterState: State<BookmarkFilter>) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The option this label stands for is fixed to ALL, and both color checks below compare
        // against it.
        val filter = VisibilityFilter.ALL
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(
                imageVector = Icons.Default.Visibility,
                contentDescription = null,
                tint = if (filterState.value.visibilityFilter == filter) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The text is a fixed literal and is not derived from the filter value.
            Text(
                text = "Publics et Privés",
                color = if (filterState.value.visibilityFilter == filter) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
            )
        }
    }
}
