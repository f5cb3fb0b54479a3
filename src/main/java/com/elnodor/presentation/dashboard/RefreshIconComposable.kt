/*
 * Draws the filled refresh Material icon with the accessibility description "Rafraîchir"; the
 * caller supplies the button that triggers it.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun RefreshIconComposable() {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.Default.Refresh,
        contentDescription = "Rafraîchir"
    )
}
