/*
 * Renders one drawer row as a composable class: a title, then a single-line subtitle, and, when
 * the row is selected, a small dot pushed to the far end. The three constructor values are fixed
 * for each instance, so a row shows a changed selection only through a new instance. Selection
 * controls three things: the subtitle's colour, its weight and whether the dot is drawn.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

class DrawerCollectionItemContent(
    private val title: String,
    private val subtitle: String,
    private val selected: Boolean
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, fontSize = MaterialTheme.typography.titleMedium.fontSize)
            Spacer(Modifier.width(16.dp))

            // The subtitle is kept to one line with an ellipsis, so a long subtitle is cut short
            // instead of making the row taller.
            Text(
                subtitle,
                color = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onBackground
                },
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )

            if (selected) {
                // The weighted spacer takes all the space left in the row, so the 8dp dot sits at
                // the right edge. With no selection, neither the spacer nor the dot is added, and
                // the texts stay packed to the left.
                Spacer(Modifier.weight(1f))

                Box(
                    Modifier
                        .size(8.dp)
                        .background(
                            color = MaterialTheme.colorScheme.primary,
                            shape = MaterialTheme.shapes.small
                        )
                )
            }
        }
    }
}
