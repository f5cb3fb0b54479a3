/*
 * Draws the label row for the list view option: a stream icon and the text "List View", side by
 * side with 8dp between them and centered vertically.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewStream
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ViewStyle
import app.ui.ComposableClassBridge

/**
 * Reads viewStyleState on each composition, so the row recolors whenever the style changes.
 */
class ListViewToggleContent(
    val viewStyleState: State<ViewStyle>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon is primary when the style is LIST and onSurface otherwise. It has no
            // content description, leaving the adjacent text to name the option.
            Icon(
                imageVector = Icons.Default.ViewStream,
                contentDescription = null,
                tint = if (viewStyleState.value == ViewStyle.LIST) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
            // The text also turns primary for LIST but falls back to onBackground rather than
            // onSurface, so icon and text can differ when unselected.
            Text(
                text = "List View",
                color = if (viewStyleState.value == ViewStyle.LIST) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
