/*
 * Draws the content of the "this month" time-filter chip. Its colors depend on whether THIS_MONTH
 * is the active time filter in the shared filter state. The state's value is read inside
 * composition, so a change to the filter triggers recomposition and the chip switches between its
 * selected and unselected colors.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.TimeFilter
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class ThisMonthChipContent(
    private val timeFilterState: State<BookmarkFilter>,
) : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When THIS_MONTH is selected, the icon uses onPrimary; otherwise it uses primary, so
            // the icon keeps the accent color while the chip is idle.
            Icon(
                imageVector = Icons.Default.CalendarMonth,
                contentDescription = null,
                tint = if (timeFilterState.value.timeFilter == TimeFilter.THIS_MONTH) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.primary
                },
            )
            // The text changes together with the icon: onPrimary when the chip is selected,
            // onBackground otherwise. The same state is read a second time here.
            Text(
                text = "Ce mois-ci",
                color = if (timeFilterState.value.timeFilter == TimeFilter.THIS_MONTH) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onBackground
                },
            )
        }
    }
}
