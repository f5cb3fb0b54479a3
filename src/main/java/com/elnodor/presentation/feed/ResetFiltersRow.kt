/*
 * Draws a fixed reset-filters row: a Refresh icon beside a French label, 8 dp apart and centered
 * vertically.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It takes no state or callback, so its look never changes, and the row itself has no click
 * handler.
 */
@Composable
fun ResetFiltersRow() {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      imageVector = Icons.Filled.Refresh,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Text(
      text = "Réinitialiser les filtres",
      color = MaterialTheme.colorScheme.onBackground,
    )
  }
}
