/*
 * Shows the label for the untagged-bookmark filter: an icon and the text "Sans tags", both
 * switching to the primary colour while the current filter's tagFilter equals UNTAGGED.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LabelOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.TagFilter

/**
 * Holding a State rather than a plain value means reading value inside invoke makes the chip
 * recompose when the filter changes.
 */
internal class UntaggedFilterChip(
    private val bookmarkFilterState: State<BookmarkFilter>
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null description keeps accessibility services from announcing the icon, leaving
            // the text beside it to carry the label.
            Icon(
                Icons.Default.LabelOff,
                contentDescription = null,
                tint = if (bookmarkFilterState.value.tagFilter == TagFilter.UNTAGGED) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // When not selected, the text uses onBackground while the icon uses onSurfaceVariant,
            // so the two differ in colour.
            Text(
                "Sans tags",
                color = if (bookmarkFilterState.value.tagFilter == TagFilter.UNTAGGED) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
