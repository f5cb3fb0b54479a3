/*
 * Shows an 18 dp edit icon whose tint reads isEditingState without ever writing it.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun EditIconContent(isEditingState: MutableState<Boolean>) {
    // The tint is inverted: primary while not editing and outline while editing, so true gives the
    // muted outline colour.
    Icon(
        Icons.Default.Edit,
        contentDescription = "Éditer",
        modifier = Modifier.size(18.dp),
        tint = if (!isEditingState.value)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.outline
    )
}
