/*
 * Renders a timezone settings row with a label, the current timezone text and a trailing chevron
 * that anchors a dropdown menu. One MutableState drives the menu: a click anywhere on the row sets
 * it true, dismissal sets it false, and the menu items receive the same state. The items come from
 * MenuItemsLambda, built from the timezone preferences and the selected-timezone state.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.TimezonePrefs
import com.elnodor.presentation.collections.MenuItemsLambda

/**
 * currentTimezone is only displayed, so the shown text changes only when the caller passes a new
 * value.
 */
@Composable
fun ColumnScope.TimezoneSettingsItemContent(
    expandedState: MutableState<Boolean>,
    currentTimezone: String,
    onTimezoneSelected: TimezonePrefs,
    selectedTimezone: State<String>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedState.value = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Schedule,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all width left after the icons, which pushes the
            // chevron to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = "Fuseau horaire",
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = currentTimezone,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary
                )
            }
            Box {
                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Sitting inside the Box, the menu is positioned against the chevron rather than
                // the whole row, and its visibility follows expandedState on each recomposition.
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = { expandedState.value = false }
                ) {
                    // The builder returned by MenuItemsLambda is invoked at once with the menu's
                    // ColumnScope receiver, so its items become the menu's content.
                    MenuItemsLambda(onTimezoneSelected, expandedState, selectedTimezone, 5)(this)
                }
            }
        }
    }
}
