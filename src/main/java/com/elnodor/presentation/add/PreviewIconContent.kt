/*
 * Shows an 18 dp preview icon whose tint only reads isVisibleState and never changes it.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PreviewIconContent(isVisibleState: MutableState<Boolean>) {
    // Unlike the edit icon, true gives primary here and false the muted outline colour, so the
    // icon stands out while the preview is visible.
    Icon(
        Icons.Default.Preview,
        contentDescription = "Aperçu",
        modifier = Modifier.size(18.dp),
        tint = if (isVisibleState.value)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.outline
    )
}
