/*
 * Shows a "today" filter label: an icon and a text that turn the theme's primary color when the
 * observed filter's time filter is TODAY, and stay muted otherwise. Reading the State's value
 * during composition makes the label recompose whenever the filter changes.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.TimeFilter

@Composable
fun TodayFilterLabel(
    bookmarkFilterState: State<BookmarkFilter>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so the icon is decorative and the Text beside it
        // carries the meaning.
        Icon(
            imageVector = Icons.Filled.Today,
            contentDescription = null,
            tint = if (bookmarkFilterState.value.timeFilter == TimeFilter.TODAY)
                MaterialTheme.colorScheme.primary
            else
                MaterialTheme.colorScheme.onSurfaceVariant
        )
        // When not selected, the text uses onBackground while the icon uses onSurfaceVariant, so
        // the two inactive colors differ.
        Text(
            text = "Aujourd'hui",
            color = if (bookmarkFilterState.value.timeFilter == TimeFilter.TODAY)
                MaterialTheme.colorScheme.primary
            else
                MaterialTheme.colorScheme.onBackground
        )
    }
}
