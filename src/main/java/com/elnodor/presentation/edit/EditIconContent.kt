/*
 * Draws an 18 dp edit icon whose tint follows a shared selection flag that is read on each
 * recomposition. It can be passed wherever a composable lambda without arguments is expected.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

internal class EditIconContent(
    private val isSelected: MutableState<Boolean>,
) : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Éditer",
            modifier = Modifier.size(18.dp),
            tint = if (!isSelected.value) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.outline
            },
        )
    }
}
