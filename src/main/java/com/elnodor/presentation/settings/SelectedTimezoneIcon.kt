/*
 * A composable class for the leading icon of a timezone menu entry, holding that entry's zone id
 * and the shared selection state. Each entry gets its own instance, but all of them read the same
 * State, so changing the selection updates every entry.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

/**
 * Leading icon of a timezone menu entry: a check when zoneId is the selected zone, nothing
 * otherwise. Reading selectedZone here recomposes the icon when the selection changes.
 */
class SelectedTimezoneIcon(
    private val zoneId: String,
    private val selectedZone: State<String>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        // Ids must match exactly, so a different id string for the same zone shows no check.
        if (zoneId == selectedZone.value) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
