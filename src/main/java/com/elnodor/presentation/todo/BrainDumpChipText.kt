/*
 * Renders a small chip label whose text color signals selection: onPrimaryContainer when the
 * shared selected value equals this label, onSurfaceVariant otherwise.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Chip label that is highlighted when it matches the selected value. */
internal class BrainDumpChipText(
    private val selectedValue: MutableState<String>,
    private val label: String
) {
    /**
     * Reading selectedValue.value here makes the label recompose whenever the selection changes;
     * matching is exact, case-sensitive string equality.
     */
    @Composable
    operator fun invoke() = androidx.compose.material3.Text(
        label,
        Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        color = if (selectedValue.value == label) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall
    )
}
