/*
 * Draws a selection marker for one lock-timeout option in a list of choices, where each option
 * gets its own instance that shares the same selection State. Only the instance whose option
 * equals the current selection shows a check.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.LockTimeout

// SettingsScreen SecuritySettingsItem: shows a check icon (18.dp, tinted primary) when |option|
// is the currently selected timeout.
class SelectedCheckIcon(
    private val option: LockTimeout,
    private val selectedOption: State<LockTimeout>
) {
    @Composable
    operator fun invoke() {
        // Reading selectedOption.value during composition subscribes this call to the State, so a
        // new selection recomposes it and moves the check; unselected options emit nothing.
        if (option == selectedOption.value) {
            // A null contentDescription treats the check as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
