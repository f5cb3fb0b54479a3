/*
 * Draws a row with a list icon and a "Compact View" label, coloring both to show whether the given
 * view style is COMPACT. Because the caller's State value is read inside the composable, a change
 * of style recomposes the row and recolors both parts.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.elnodor.domain.model.ViewStyle

@Composable
internal fun CompactViewToggleRow(viewStyleState: State<ViewStyle>) {
    // The icon and label are spaced 8 dp apart and centered vertically against each other.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // COMPACT tints the icon with primary; every other style uses onSurface.
        val iconTint = if (viewStyleState.value == ViewStyle.COMPACT) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        // With a null contentDescription the icon carries no accessibility description of its own,
        // leaving the label text to describe the row.
        Icon(
            imageVector = Icons.Default.ViewList,
            contentDescription = null,
            tint = iconTint
        )
        // The label matches the icon when COMPACT, but otherwise uses onBackground rather than
        // onSurface.
        val textColor = if (viewStyleState.value == ViewStyle.COMPACT) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
        Text("Compact View", color = textColor)
    }
}
