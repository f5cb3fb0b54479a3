/*
 * Lays out a padded reading-statistics panel with a bold heading, a 16 dp gap, then a row of two
 * ReadingTimeItem entries for total minutes and average minutes per article. Unlike the other
 * classes here, it does not implement a function type. invoke is a plain operator that takes a
 * ColumnScope, so a caller inside a Column writes ExpandedCardContent(total, average)(this).
 */
package com.elnodor.presentation.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Both values are plain Ints captured at construction rather than States. Showing new numbers
 * therefore needs a new instance built with the new values.
 */
class ExpandedCardContent(
    private val readingTotal: Int,
    private val averageReadingTime: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "Statistiques de lecture",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // SpaceEvenly leaves equal free space before, between and after the two items, which
            // keeps them centered as a pair.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                ReadingTimeItem(
                    label = "Temps total",
                    minutes = readingTotal,
                    icon = Icons.Default.Schedule
                )
                ReadingTimeItem(
                    label = "Moyenne/article",
                    minutes = averageReadingTime,
                    icon = Icons.Default.Timer
                )
            }
        }
    }
}
