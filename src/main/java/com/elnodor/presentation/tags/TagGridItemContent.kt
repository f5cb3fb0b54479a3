/*
 * Renders one tag as two stacked lines of text: the tag name prefixed with a hash in the primary
 * colour, and below it the number of links that carry the tag. The function extends ColumnScope,
 * so it can only be called inside a Column's content, where it nests its own padded Column.
 */
package com.elnodor.presentation.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ShaarliTag

@Composable
fun ColumnScope.TagGridItemContent(tag: ShaarliTag) {
    Column(
        modifier = Modifier
            .padding(4.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The name is capped to one line with an ellipsis, so a long tag name cannot make the cell
        // taller; a tag named kotlin shows as #kotlin.
        Text(
            text = "#${tag.name}",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "${tag.occurrences} links",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
