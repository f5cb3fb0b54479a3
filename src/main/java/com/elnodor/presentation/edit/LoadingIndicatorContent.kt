/*
 * Shows a 20dp spinner with a 2dp stroke while loadingState is true, and otherwise a refresh icon.
 * Both use the onSurfaceVariant colour, so the slot keeps a steady look between the two states.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingIndicatorContent(
    loadingState: State<Boolean>,
) {
    if (loadingState.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            strokeWidth = 2.dp,
        )
        // The early return keeps the icon from drawing next to the spinner while loading.
        return
    }
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "Récupérer infos classique",
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
