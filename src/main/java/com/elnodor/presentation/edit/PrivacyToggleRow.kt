/*
 * Shows the privacy setting as a caption and a switch in one row, both taken from `isPrivate`.
 * Turning the switch sends `IsPrivateChanged` with the requested value to the view model. The
 * `ColumnScope` receiver means it can only be called from inside a column scope.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.PrivacyToggleRow(
    isPrivate: Boolean,
    viewModel: EditLinkViewModel,
) {

    // `SpaceBetween` keeps the caption at the left edge and the switch at the right, whatever the
    // caption's length.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (isPrivate) "Seul vous pouvez voir" else "Visible par tous",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The switch holds no state of its own. It shows the new position only after the parent
        // recomposes with the updated `isPrivate`. In `EditLinkContent`, a tap on the surrounding
        // card sends the same `IsPrivateChanged` event with `!isPrivate`.
        Switch(
            checked = isPrivate,
            onCheckedChange = { viewModel.onEvent(EditLinkEvent.IsPrivateChanged(it)) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.primary,
                checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                uncheckedThumbColor = MaterialTheme.colorScheme.outline,
                uncheckedTrackColor = MaterialTheme.colorScheme.outlineVariant
            )
        )
    }
}
