/*
 * Shows a row with an all-inclusive icon and a French label for all bookmarks. Both are drawn in
 * the primary colour only while the observed filter's timeFilter equals TimeFilter.ALL. The row
 * reads the State it is given but never writes it, so changing the filter is up to whoever owns
 * that state.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.TimeFilter
import app.ui.ComposableClassBridge

class TimeFilterRowContent(
    private val filterState: State<BookmarkFilter>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading filterState.value during composition makes this row recompose when the state
            // changes. When the filter is not ALL, the icon falls back to onSurfaceVariant.
            Icon(
                imageVector = Icons.Default.AllInclusive, 
                contentDescription = null, 
                tint = if (filterState.value.timeFilter == TimeFilter.ALL) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // When the filter is not ALL, the text uses onBackground rather than the icon's
            // onSurfaceVariant, so the two parts take different colours.
            Text(
                text = "Tous les bookmarks", 
                color = if (filterState.value.timeFilter == TimeFilter.ALL) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
