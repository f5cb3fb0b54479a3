/*
 * Row content for a retry button: a refresh icon, an 8 dp gap, then the label.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets this be passed as a Button content slot; the icon has no description
 * because the label names the action.
 */
val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Refresh, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Réessayer")
}
