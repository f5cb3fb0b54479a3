/*
 * Builds the body of a due-date sheet: a two-column grid of quick actions on top, a Material 3
 * date picker below it, and a right-aligned Annuler/OK row at the bottom. Every piece of state and
 * every callback arrives through the constructor, and the caller owns all of them. The date picker
 * reads and writes datePickerState. The right-hand presets share one calendar and timeState, and
 * the OK button hands timeState to ConfirmDateTimeAction together with onDateSelected and
 * onDismiss.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.LocalCafe
import androidx.compose.material.icons.outlined.NightsStay
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.material.icons.outlined.WbTwilight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.ConfirmDateTimeAction
import java.util.Calendar

/**
 * Calling an instance as a composable renders the sheet. Its fields are captured once per
 * instance, so a new instance is needed to switch to other states or callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateTimePickerBottomSheetContent(
    private val datePickerState: DatePickerState,
    private val dateState: MutableState<Boolean>,
    private val onDateSelected: (String?) -> Unit,
    private val onDismiss: () -> Unit,
    private val calendar: Calendar,
    private val timeState: MutableState<String>
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Both columns take weight 1f, so the row's width is split evenly between the two
                // lists of actions.
                Column(modifier = Modifier.weight(1f)) {
                    ActionItem(Icons.Default.Event, "Date d'échéance", onClick = TodoScreenActions.dueDateClick)
                    // remember keyed on dateState keeps one ToggleStateAction per state object
                    // across recompositions. This toggle and the one under "Choisir l'heure"
                    // differ only in the number passed, 8 versus 9.
                    ActionItem(
                        Icons.Default.Schedule,
                        "Heure d'échéance",
                        onClick = remember(dateState) { ToggleStateAction(dateState as MutableState<Any?>, 8) }
                    )
                    // The colour goes in as the third positional argument and the action as the
                    // fourth. The "Aucune heure" entry below passes its arguments the same way.
                    ActionItem(
                        Icons.Default.Close,
                        "Aucune date",
                        MaterialTheme.colorScheme.primary,
                        remember(onDateSelected, onDismiss) { TodoActionLambda(onDismiss, onDateSelected as (Any?) -> Any?) }
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    // Preset indices 0..3 are the fixed times, 4 is the "no time" entry
                    ActionItem(Icons.Outlined.LocalCafe, "9 h 00 a.m.", onClick = TimePresetAction(calendar, timeState, 0))
                    // None of the TimePresetAction instances are wrapped in remember, so each
                    // recomposition creates new ones around the same calendar and timeState.
                    ActionItem(Icons.Outlined.WbSunny, "1 h 00 p.m.", onClick = TimePresetAction(calendar, timeState, 1))
                    ActionItem(Icons.Outlined.WbTwilight, "5 h 00 p.m.", onClick = TimePresetAction(calendar, timeState, 2))
                    ActionItem(Icons.Outlined.NightsStay, "8 h 00 p.m.", onClick = TimePresetAction(calendar, timeState, 3))
                    ActionItem(
                        Icons.Default.Schedule,
                        "Choisir l'heure",
                        onClick = remember(dateState) { ToggleStateAction(dateState as MutableState<Any?>, 9) }
                    )
                    ActionItem(
                        Icons.Default.Close,
                        "Aucune heure",
                        MaterialTheme.colorScheme.primary,
                        TimePresetAction(calendar, timeState, 4)
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // With the title and headline set to null and the mode toggle hidden, the sheet shows
            // only the calendar grid. There is no switch to text entry.
            DatePicker(
                state = datePickerState,
                modifier = Modifier.fillMaxWidth(),
                title = null,
                headline = null,
                showModeToggle = false
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel calls onDismiss directly and never calls onDateSelected.
                TextButton(onClick = onDismiss, content = { androidx.compose.material3.Text("Annuler") })
                Spacer(modifier = Modifier.width(8.dp))
                TextButton(
                    onClick = remember(onDateSelected, timeState, onDismiss) {
                        ConfirmDateTimeAction(onDateSelected, onDismiss, timeState)
                    },
                    content = { androidx.compose.material3.Text("OK") }
                )
            }
        }
    }
}
