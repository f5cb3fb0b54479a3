/*
 * Draws a row of three equal-width stat cards for total links, links this week and links this
 * month. All three counts are read from one DashboardStats state during composition, so a change
 * to that state recomposes the whole row. Each count is formatted with the default-locale
 * NumberFormat, so the digit grouping follows the device settings.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

class DashboardHeader(private val statsState: State<DashboardStats>) : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Puts 8 dp between cards, and weight(1f) splits the remaining width evenly. For example,
        // a 344 dp row leaves 328 dp, about 109.3 dp per card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // getInstance() uses the default locale, so 12345 can appear as 12,345 or as 12 345. A
            // new formatter is created on every recomposition.
            StatCard(
                title = "Total",
                value = java.text.NumberFormat.getInstance()
                    .format(statsState.value.totalLinks),
                icon = Icons.Default.Bookmark,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.weight(1f)
            )

            // Each card takes a different color-scheme role (primary, secondary, tertiary) so the
            // three periods are told apart by color as well as by title.
            StatCard(
                title = "Cette semaine",
                value = java.text.NumberFormat.getInstance()
                    .format(statsState.value.linksThisWeek),
                icon = Icons.Default.Today,
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.weight(1f)
            )

            StatCard(
                title = "Ce mois",
                value = java.text.NumberFormat.getInstance()
                    .format(statsState.value.linksThisMonth),
                icon = Icons.Default.DateRange,
                color = MaterialTheme.colorScheme.tertiary,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
