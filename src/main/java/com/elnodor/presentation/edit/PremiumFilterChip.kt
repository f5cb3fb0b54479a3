/*
 * Forwards each argument unchanged to Material 3's FilterChip, so the chip keeps no selection of
 * its own: a tap shows only once the caller's onClick changes selected.
 */
package com.elnodor.presentation.edit

import androidx.compose.material3.FilterChip
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * A filter chip of the edit form (note backgrounds).
 */
@Composable
fun PremiumFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    colors: SelectableChipColors,
    shape: Shape,
) {
    FilterChip(selected = selected, onClick = onClick, label = label, colors = colors, shape = shape)
}
