/*
 * Draws a folder icon whose tint shows the shared selection state: the theme's primary colour when
 * at least one id is selected, and the outline colour when the set is empty.
 */
package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.ComposableClassBridge

internal class AddToCollectionIcon(
    private val selectedIds: MutableState<Set<Int>>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Folder,
            contentDescription = "Add to collection",
            tint = if (selectedIds.value.isNotEmpty()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        )
    }
}
