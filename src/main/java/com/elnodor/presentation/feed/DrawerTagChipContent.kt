/*
 * Shows one tag as a chip label: the tag prefixed with a hash, padded, in the medium label style,
 * and coloured to show whether it is selected. Because it implements a composable function type,
 * an instance can be passed wherever composable content is expected.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

class DrawerTagChipContent(private val tag: String, private val selected: Boolean) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text(
            text = "#$tag",
            color = if (selected) MaterialTheme.colorScheme.tertiary
            else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
        )
    }
}
