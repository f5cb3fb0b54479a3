/*
 * Draws one row of a smart-collection list: an icon, a label and, when selected, a small dot
 * pushed to the far end. The selected flag turns the icon and text primary, makes the label
 * SemiBold and adds the dot. Unselected rows use secondary and onBackground colors at normal
 * weight. Both values are fixed at construction, so a change in selection needs a new instance.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

internal class SmartCollectionItemContent(private val selected: Boolean, private val label: String) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The row fills the available width, with 12 dp horizontal and 10 dp vertical padding, and
        // centers its children vertically.
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // No content description, because the label text beside the icon already names the
            // row.
            Icon(imageVector = Icons.Default.AutoAwesome, contentDescription = null, modifier = Modifier.size(20.dp),
                tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary)
            Spacer(modifier = Modifier.width(16.dp))
            Text(label, color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
            if (selected) {
                // The weighted spacer takes all the width left after the icon, the 16 dp gap and
                // the label, which puts the 8 dp dot at the right edge. Unselected rows have no
                // spacer, so the row ends where the label ends.
                Spacer(modifier = Modifier.weight(1f))
                // The dot is clipped with the theme's small shape.
                Box(Modifier.size(8.dp).background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.small))
            }
        }
    }
}
