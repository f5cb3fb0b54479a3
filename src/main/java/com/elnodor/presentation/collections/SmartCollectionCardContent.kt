/*
 * Renders a full-width row that shows and edits a smart-collection flag held in a MutableState
 * owned by the caller. The row holds a weighted block with an icon and two lines of text, followed
 * by a trailing Switch. The icon tint and the switch both read the same state. Flipping the switch
 * writes the state, and the whole row then recomposes with the new colours.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

class SmartCollectionCardContent(
    val isSmartCollection: MutableState<Boolean>,
) : (@Composable (ColumnScope) -> Unit), ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // SpaceBetween pushes the Switch to the trailing edge, while the weighted inner row takes
        // up all the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.AutoAwesome,
                    contentDescription = null,
                    tint = if (isSmartCollection.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // This second weight gives the text column whatever width is left after the icon
                // and the 12 dp gap.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "Collection intelligente",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        "Remplie automatiquement selon les tags sélectionnés",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            Switch(
                checked = isSmartCollection.value,
                onCheckedChange = { isSmartCollection.value = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.primary,
                    checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                ),
            )
        }
    }
}
