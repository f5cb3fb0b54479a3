/*
 * Lays out the body of a custom repeat dialog as one Compose column with three parts: an interval
 * field with a unit dropdown, a row of toggleable day circles, and three radio rows that choose
 * how the repetition ends. The function holds no state of its own. Every value it reads and writes
 * lives in a MutableState passed in by the caller, so each edit recomposes this content and is
 * visible to the caller. The day row appears only while the unit string equals "semaine". The end
 * mode is a plain string compared with "jamais", "date" and "occurrences". No field is parsed or
 * validated here.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Being private, this is callable only from this file. Selected days are stored as indices into
 * dayLabels, so the caller must read selectedDays against the same list order.
 */
@Composable
private fun CustomRepeatDialogContent(
    paddingValues: PaddingValues,
    intervalText: MutableState<String>,
    dropdownExpanded: MutableState<Boolean>,
    unitSelection: MutableState<String>,
    unitOptions: List<String>,
    dayLabels: List<String>,
    selectedDays: MutableState<Set<Int>>,
    endMode: MutableState<String>,
    endDate: MutableState<String>,
    occurrenceCount: MutableState<String>
) {
    val theme = MaterialTheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // 1. Intervalle de répétition
        Text(
            text = "Répéter par intervalle de",
            color = theme.colorScheme.onSurfaceVariant,
            style = theme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The raw text is stored as typed. KeyboardType.Number only asks for a numeric
            // keyboard and does not filter characters, so the value may be empty or non-numeric.
            OutlinedTextField(
                value = intervalText.value,
                onValueChange = { intervalText.value = it },
                modifier = Modifier.width(80.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The Box anchors the DropdownMenu to the button, so the menu opens next to it.
            Box {
                // The button only opens the menu. The menu closes on dismissal or after a pick,
                // and a pick also writes the chosen unit.
                OutlinedButton(onClick = { dropdownExpanded.value = true }) {
                    Text(text = unitSelection.value)
                }
                DropdownMenu(
                    expanded = dropdownExpanded.value,
                    onDismissRequest = { dropdownExpanded.value = false }
                ) {
                    // Options are shown in list order. If unitOptions never contains "semaine",
                    // the day row below can never appear.
                    unitOptions.forEach { u ->
                        DropdownMenuItem(
                            text = { Text(u) },
                            onClick = {
                                unitSelection.value = u
                                dropdownExpanded.value = false
                            }
                        )
                    }
                }
            }
        }
        // 2. Répéter le [jour sélection] - visible uniquement si unité = semaine
        if (unitSelection.value == "semaine") {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "Répéter le",
                color = theme.colorScheme.onSurfaceVariant,
                style = theme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Ligne de boutons cercle pour choisir les jours
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The index, not the label, is what gets stored. With seven labels, tapping the
                // third circle adds 2 to the set.
                dayLabels.forEachIndexed { index, day ->
                    val radius = 20.dp
                    // This flag is read at composition and captured by the click lambda below. The
                    // tap therefore toggles against the state shown on screen.
                    val isSelected = selectedDays.value.contains(index)
                    Box(
                        modifier = Modifier
                            .size(radius * 2)
                            .background(
                                if (isSelected) theme.colorScheme.primary else Color.Transparent,
                                shape = CircleShape
                            )
                            .clickable {
                                // Basculer la sélection du jour
                                selectedDays.value = if (isSelected) {
                                    // A new Set is assigned instead of the old one being mutated,
                                    // so MutableState sees a changed value and recomposes. For
                                    // example, {0, 2} minus 2 gives {0}.
                                    selectedDays.value - index
                                } else {
                                    // Set addition ignores duplicates, so an index already present
                                    // leaves the set unchanged.
                                    selectedDays.value + index
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = day,
                            color = if (isSelected) theme.colorScheme.onPrimary else theme.colorScheme.onSurface
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // 3. Se termine : options de fin (jamais, à une date précise, après N occurrences)
        Text(
            text = "Se termine",
            color = theme.colorScheme.onSurfaceVariant,
            style = theme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Option "Jamais"
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The radio and its label both write the same string, so tapping either selects this
            // option.
            RadioButton(
                selected = (endMode.value == "jamais"),
                onClick = { endMode.value = "jamais" }
            )
            Text(text = "Jamais", modifier = Modifier.clickable { endMode.value = "jamais" })
        }
        // Option "à une date précise"
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(
                selected = (endMode.value == "date"),
                onClick = { endMode.value = "date" }
            )
            // Tapping the label selects date mode, and that enables the field beside it.
            Text(text = "Le ", modifier = Modifier.clickable { endMode.value = "date" })
            // The date is free text with no format check. Leaving date mode disables the field but
            // keeps its text in endDate.
            OutlinedTextField(
                value = endDate.value,
                onValueChange = { endDate.value = it },
                modifier = Modifier
                    .width(120.dp)
                    .padding(start = 8.dp),
                enabled = (endMode.value == "date"),
                singleLine = true
            )
        }
        // Option "après N occurrences"
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(
                selected = (endMode.value == "occurrences"),
                onClick = { endMode.value = "occurrences" }
            )
            Text(text = "Après ", modifier = Modifier.clickable { endMode.value = "occurrences" })
            // The count behaves like the date field. It is enabled only in "occurrences" mode,
            // keeps its text when disabled, and is not limited to digits.
            OutlinedTextField(
                value = occurrenceCount.value,
                onValueChange = { occurrenceCount.value = it },
                modifier = Modifier
                    .width(80.dp)
                    .padding(horizontal = 8.dp),
                enabled = (endMode.value == "occurrences"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // This trailing label also selects the occurrences mode, so a tap anywhere on the
            // row's text picks it.
            Text(text = "occurrence", modifier = Modifier.clickable { endMode.value = "occurrences" })
        }
    }
}
