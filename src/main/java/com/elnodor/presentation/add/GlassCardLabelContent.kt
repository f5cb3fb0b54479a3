/*
 * Lays out a titled section: a header row with a small primary-tinted icon and a medium-weight
 * label, followed by the caller's content in a column beneath it. The class holds these three
 * pieces and is invoked as a composable with a ColumnScope.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class GlassCardLabelContent(
    private val content: @Composable ColumnScope.() -> Unit,
    private val icon: ImageVector,
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = androidx.compose.ui.Modifier, verticalArrangement = Arrangement.Top) {
            // The 8 dp bottom padding separates the header row from the content below it.
            Row(
                modifier = androidx.compose.ui.Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is null, so accessibility services skip the icon and
                // rely on the label text beside it.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The content is called with the inner Column as its receiver, so any weight or
            // alignment modifiers it uses apply inside this column, below the header.
            content.invoke(this@Column)
        }
    }
}
