/*
 * Draws one removable tag as an input chip.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A chosen tag of the add form; tapping it removes the tag.
 */
@Composable
fun TagPill(text: String, onRemove: () -> Unit) {
    // selected is fixed to true, so every pill is shown as chosen. The whole chip is the click
    // target, and the 14 dp close icon is only a visual cue.
    InputChip(
        selected = true,
        onClick = onRemove,
        label = { Text(text) },
        trailingIcon = {
            Icon(Icons.Default.Close, contentDescription = "Supprimer", modifier = Modifier.size(14.dp))
        },
    )
}
