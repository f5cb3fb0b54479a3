/*
 * Lays out a settings card where the user picks how many links the Récents widget shows, from 3 to
 * 20. The caller owns the MutableIntState. The slider writes to it on every move, and the trailing
 * label reads it. Only when a drag or tap ends is the value passed to
 * ElnoDorWidget.setLastLinksCount with the given Context. Intermediate positions therefore redraw
 * the card but are not saved.
 */
package com.elnodor.presentation.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.widget.glance.ElnoDorWidget

// Card content of the widget link count setting.
@Composable
fun ColumnScope.WidgetLinkCountContent(
    state: MutableIntState,
    context: Context,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.Widgets,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 1 gives the title and description all the width left after the icon and
            // spacer, so long text wraps instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                Text("Liens dans le widget", style = MaterialTheme.typography.bodyLarge)
                Text(
                    "Nombre de liens affichés dans le widget Récents",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // These end labels are fixed text and must stay in step with the valueRange set on the
            // slider below.
            Text("3", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
            // With a range of 3 to 20 and 16 steps, the slider snaps to 18 positions, one per
            // whole number, so toInt turns a value such as 7.0 into 7.
            Slider(
                value = state.intValue.toFloat(),
                onValueChange = { state.intValue = it.toInt() },
                valueRange = 3f..20f,
                steps = 16,
                modifier = Modifier.weight(1f),
                onValueChangeFinished = {
                    ElnoDorWidget.setLastLinksCount(context, state.intValue)
                },
            )
            Text("20", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
            // A fixed 32 dp width keeps the slider from shifting when the count grows from one
            // digit, such as 9, to two, such as 10.
            Text(
                "${state.intValue}",
                modifier = Modifier.width(32.dp),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
