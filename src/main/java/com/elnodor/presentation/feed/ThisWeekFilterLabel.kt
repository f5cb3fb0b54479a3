/*
 * Shows a date icon beside the label "Cette semaine". Both are tinted with the primary colour
 * while the filter's time filter is THIS_WEEK, and with onBackground otherwise.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.TimeFilter

class ThisWeekFilterLabel(private val filterState: State<BookmarkFilter>) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading filterState.value during composition subscribes this label to the state, so
            // changing the filter recomposes it with the new colours.
            val tintColor = if (filterState.value.timeFilter == TimeFilter.THIS_WEEK) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.onBackground

            // The null content description lets accessibility services skip the icon, since the
            // text beside it already names the filter.
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = null,
                tint = tintColor
            )
            val textColor = if (filterState.value.timeFilter == TimeFilter.THIS_WEEK) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.onBackground

            Text(
                text  = "Cette semaine",
                color =  textColor
            )
        }
    }
}
