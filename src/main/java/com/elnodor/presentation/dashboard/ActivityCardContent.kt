/*
 * Renders the dashboard's activity card: a bold title for the last thirty days, followed by either
 * a muted placeholder text or ActivityChart fed with the given points. The list alone decides
 * which branch is shown.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ActivityCardContent(items: List<ActivityPoint>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "Activité (30 derniers jours)",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(16.dp))
        // Only an empty list shows the placeholder. loadActivityData fills thirty dates even when
        // there are no links, so in practice the placeholder appears mainly while the initial
        // empty list is held.
        if (items.isEmpty()) {
            Text(
                text = "Pas d'activité récente",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        } else {
            ActivityChart(items)
        }
    }
}
