/*
 * Renders a full-width padded section that lists link counts per content type. It draws a bold
 * title, then one ContentTypeBar per type with its count and its share of the overall total as an
 * integer percentage, with each bar followed by an 8dp spacer.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.ContentType
import com.elnodor.presentation.add.ItemComparator
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ContentTypeListContentLambda(
    private val countsByType: Map<ContentType, Int>,
) {
    @Composable operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(text = "Liens par type", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(12.dp))
            // At least 1 so the percentage below never divides by zero
            val total = countsByType.values.sum().coerceAtLeast(1)
            // Entries are ordered by ItemComparator built with 1, and the percentage is truncated:
            // 3 of 7 links gives 300 / 7 = 42. An empty map draws only the title and its spacer.
            countsByType.toList().sortedWith(ItemComparator(1)).forEach { pair ->
                ContentTypeBar(pair.first, pair.second, pair.second * 100 / total)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
