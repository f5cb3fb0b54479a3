/*
 * Draws the grid-view option as an icon and a label in a row. Both are tinted with the primary
 * colour while the observed view style is GRID, and with neutral colours otherwise. Because
 * viewStyle.value is read inside the composable, the colours follow the state on recomposition
 * without needing a new instance.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ViewStyle
import app.ui.ComposableClassBridge

class GridViewToggleContent(
    private val viewStyle: State<ViewStyle>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.ViewModule,
                contentDescription = null,
                tint = if (viewStyle.value == ViewStyle.GRID) {
                    MaterialTheme.colorScheme.primary
                } else MaterialTheme.colorScheme.onSurface
            )
            Text(
                "Grid View",
                color = if (viewStyle.value == ViewStyle.GRID) {
                    MaterialTheme.colorScheme.primary
                } else MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
