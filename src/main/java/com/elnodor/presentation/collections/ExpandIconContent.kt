/*
 * Shows a chevron whose direction follows a MutableState flag owned by the caller. The flag is
 * read during composition, so the icon recomposes whenever the flag changes.
 */
package com.elnodor.presentation.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.ComposableClassBridge

class ExpandIconContent(
    val isExpanded: MutableState<Boolean>,
) : (@Composable () -> Unit), ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            if (isExpanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
