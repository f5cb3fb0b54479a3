/*
 * Renders one checkbox row for a preset system tag, showing its label and its description. Both
 * the whole row and the checkbox react to taps. The row runs a SettingsActionLambda in mode 0, and
 * the checkbox forwards its new checked value to a DispatchLambda built from the same store and
 * tag. The checkbox shows only the selected constructor argument, so the caller must build a new
 * row after the store changes.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.nav.DispatchLambda
import app.settings.HiddenTagsStore
import app.settings.PresetSystemTag

class HiddenTagRow(
    val tagStore: HiddenTagsStore,
    val tag: PresetSystemTag,
    val selected: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = SettingsActionLambda(0, tagStore, selected, tag))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = selected,
            onCheckedChange = { DispatchLambda(7, tagStore, tag)(it) },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.primary,
                uncheckedColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = tag.label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = tag.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
    }
}
