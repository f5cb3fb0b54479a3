/*
 * Lays out the custom repeat dialog as a Material3 Scaffold and passes the same MutableState
 * holders to both the top bar and the body, so both work on one set of form values. Only the top
 * bar gets onBack and onSave. Only the content gets error, the day lists and the scaffold's inner
 * padding.
 */
package com.elnodor.presentation.todo

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun CustomRepeatDialogScaffold(
    onBack: () -> Unit,
    interval: MutableState<String>,
    unit: MutableState<String>,
    startDate: MutableState<Long?>,
    endDate: MutableState<Long?>,
    selectedDays: MutableState<Set<Int>>,
    expanded: MutableState<Boolean>,
    onSave: (String?) -> Unit,
    error: MutableState<String?>,
    weekDays: List<String>,
    monthDays: List<Int>
) {
    Scaffold(
        topBar = { CustomRepeatDialogTopBar(onBack, interval, unit, startDate, endDate, selectedDays, expanded, onSave) },
        content = { pv -> CustomRepeatDialogContent(interval, error, unit, weekDays, monthDays, startDate, endDate, selectedDays, expanded, pv) }
    )
}
