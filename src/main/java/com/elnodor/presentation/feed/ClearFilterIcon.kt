/*
 * Draws an 18 dp close icon tinted with the theme's outline color, labelled "Clear filter" for
 * accessibility; it has no click handling, so callers supply any.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ClearFilterIcon() {
    Icon(
        Icons.Default.Close,
        "Clear filter",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.outline
    )
}
