/*
 * Builds the full-screen task edit dialog and its date and time pickers. EditTodoDialog keeps four
 * remembered flags, for the two date pickers, the repeat menu and the category menu. It passes
 * them with the caller's callbacks to EditTodoDialogContent, which returns a composable that is
 * called at once. The date sheet and the time picker dialog share one Calendar and one time
 * string, so both work on the same instant. ErrorRetryContent is the repeat mode chooser and sends
 * one of five fixed codes.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.ui.platform.LocalContext
import app.settings.TimezonePrefs
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog plein écran de création ou de modification d'une tâche. Il garde l'ouverture des
 * sélecteurs de date et du menu de répétition, et passe le reste à EditTodoDialogContent sous les
 * mêmes noms ; onNotesChange ajoute le tag saisi, et onRepeatChange reçoit la sous-tâche saisie.
 * repeatMenuExpanded et onToggleDone sont acceptés pour EditTodoDialogRecomposer mais le dialog ne
 * s'en sert pas.
 */
@Composable
fun EditTodoDialog(
    state: EditTodoDialogUiState,
    categories: List<String>,
    datePattern: String,
    dismissAction: () -> Unit,
    onCategoryChange: (String) -> Unit,
    onStartDateSelected: (Long) -> Unit,
    onDueDateSelected: (Long) -> Unit,
    onTimeChange: (String) -> Unit,
    onRepeatChange: (String) -> Unit,
    onReminderChange: (String) -> Unit,
    onRepeatIntervalChange: (String) -> Unit,
    onNotesChange: () -> Unit,
    onTitleChange: (String) -> Unit,
    onPriorityChange: (String?) -> Unit,
    reminderState: TodoViewModelDelegate,
    repeatMenuExpanded: (Boolean) -> Unit = {},
    onRepeatSelected: (String?) -> Unit,
    saveAction: () -> Unit,
    onToggleDone: () -> Unit = {},
) {
    // usePlatformDefaultWidth = false lets the dialog use the full screen width instead of the
    // platform's default dialog width.
    Dialog(onDismissRequest = dismissAction, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // These flags are remembered inside the Dialog's content, so they start false each time
        // the dialog is shown and are lost when it closes.
        val showDueDatePicker = remember { mutableStateOf(false) }
        val showStartDatePicker = remember { mutableStateOf(false) }
        val repeatMenu = remember { mutableStateOf(false) }
        val categoryMenu = remember { mutableStateOf(false) }
        // The trailing () calls the composable that EditTodoDialogContent returns, right away and
        // inside the Dialog.
        EditTodoDialogContent(
            state = state,
            datePattern = datePattern,
            showDueDatePicker = showDueDatePicker,
            onDueDateSelected = onDueDateSelected,
            showStartDatePicker = showStartDatePicker,
            onStartDateSelected = onStartDateSelected,
            repeatMenuExpanded = repeatMenu,
            onRepeatSelected = onRepeatSelected,
            cancelAction = dismissAction,
            saveAction = saveAction,
            categories = categories,
            onCategoryChange = onCategoryChange,
            onTimeChange = onTimeChange,
            onAddSubtask = { onRepeatChange(state.newSubtaskText) },
            onRepeatChange = onRepeatChange,
            onReminderChange = onReminderChange,
            onAddTag = onNotesChange,
            onRepeatIntervalChange = onRepeatIntervalChange,
            onNotesChange = { onNotesChange() },
            reminderState = reminderState,
            onTitleChange = onTitleChange,
            categoryMenuExpanded = categoryMenu,
            onPriorityChange = onPriorityChange
        )()
    }
}

/**
 * Barre du dialog d'édition : fermer à gauche, titre selon le mode, enregistrer à droite (désactivé
 * pendant l'enregistrement).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTodoDialogTopBar(
    cancelAction: () -> Unit,
    state: EditTodoDialogUiState,
    saveAction: () -> Unit,
) {
    // The save button is disabled while state.isSaving is true, so saveAction cannot run again
    // during a save. The close button is always enabled.
    TopAppBar(
        title = { Text(if (state.isCreateMode) "Nouvelle tâche" else "Modifier la tâche") },
        navigationIcon = {
            IconButton(onClick = cancelAction) { CloseIconLambda()() }
        },
        actions = {
            IconButton(onClick = saveAction, enabled = !state.isSaving) { SaveButtonContent(state)() }
        }
    )
}

/**
 * Formulaire du dialog d'édition : EditTodoFormContent avec les rappels du dialog. Le retrait et la
 * coche des sous-tâches ne sont pas fournis ici.
 */
@Composable
fun EditTodoDialogForm(
    paddingValues: PaddingValues,
    state: EditTodoDialogUiState,
    showStartDatePicker: MutableState<Boolean>,
    showDueDatePicker: MutableState<Boolean>,
    categories: List<String>,
    onCategoryChange: (String) -> Unit,
    onTimeChange: (String) -> Unit,
    onAddSubtask: () -> Unit,
    onRepeatChange: (String) -> Unit,
    onReminderChange: (String) -> Unit,
    onAddTag: () -> Unit,
    onRepeatIntervalChange: (String) -> Unit,
    onNotesChange: (String) -> Unit,
    reminderState: TodoViewModelDelegate,
    onTitleChange: (String) -> Unit,
    datePattern: String,
    categoryMenuExpanded: MutableState<Boolean>,
    onRepeatSelected: (String?) -> Unit,
    repeatMenuExpanded: MutableState<Boolean>,
    onPriorityChange: (String?) -> Unit,
) {
    // onTimeChange and onReminderChange are wrapped to drop null values, so the caller's callbacks
    // only receive strings. selectedRepeat is remembered once from state.repeatMode, with null
    // read as NONE, so later changes to state.repeatMode do not reset it.
    EditTodoFormContent(
        paddingValues = paddingValues,
        form = state,
        onTitleChange = onTitleChange,
        onNotesChange = onNotesChange,
        onPriorityChange = onPriorityChange,
        onCategoryChange = onCategoryChange,
        onRepeatChange = onRepeatChange,
        onRepeatIntervalChange = onRepeatIntervalChange,
        onTimeChange = { it?.let(onTimeChange) },
        onReminderChange = { it?.let(onReminderChange) },
        onRemoveSubtask = null,
        onToggleSubtask = null,
        showStartDatePicker = showStartDatePicker,
        showDueDatePicker = showDueDatePicker,
        repeatMenuExpanded = repeatMenuExpanded,
        selectedRepeat = remember { mutableStateOf(state.repeatMode ?: "NONE") },
        onRepeatSelected = onRepeatSelected,
        categories = categories,
        reminderState = reminderState,
        datePattern = datePattern
    )
}

/**
 * Sélecteur de date du dialog d'édition (DateTimePickerBottomSheetContent), ouvert sur initialDate. OK
 * transmet le jour choisi, à l'heure choisie s'il y en a une, puis ferme ; Annuler ferme seulement.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTodoDialog_DateDialog(
    initialDate: Long?,
    datePattern: String,
    onDismiss: () -> Unit,
    onDateSelected: (Long) -> Unit,
) {
    // The picker opens on initialDate; a null initialDate leaves no day selected.
    val pickerState = rememberDatePickerState(initialSelectedDateMillis = initialDate)
    // The chosen day goes into the calendar of the current date, which keeps its time of day.
    val calendar = remember { java.util.Calendar.getInstance().apply { initialDate?.let { timeInMillis = it } } }
    // dateState starts at initialDate, or 0 when there is none. onDateSelected reads it only after
    // applySelectedDate has run with it.
    val dateState = remember { mutableStateOf(initialDate ?: 0L) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // The sheet's OK hands over the chosen time (already in calendar); the chosen day goes in with it.
    // "Heure d'échéance" and "Choisir l'heure" raise showTime, which opens the time picker.
    val showTime = remember { mutableStateOf(false) }
    // time holds the chosen time as text. It starts empty and is shared with the time picker
    // dialog, which writes it on OK.
    val time = remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The OK callback starts its coroutine UNDISPATCHED, so it runs at once on the calling
        // thread up to its first suspension. onDateSelected is called only when the picker has a
        // selected day.
        DateTimePickerBottomSheetContent(pickerState, showTime, {
            scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
                com.elnodor.presentation.settings.applySelectedDate(pickerState, calendar, dateState)
                pickerState.selectedDateMillis?.let { onDateSelected(dateState.value) }
            }
        }, onDismiss, calendar, time)(this)
    }
    // The time picker dialog is drawn beside the sheet, not inside it. It hides itself by clearing
    // showTime on OK or on dismissal.
    if (showTime.value) {
        TimePickerDialog(calendar, time) { showTime.value = false }
    }
}

/**
 * A clock dial, or hour and minute fields (the mode kept in the "is_dial_mode" preference); OK puts
 * the time into calendar and time, as a preset of the sheet does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimePickerDialog(calendar: java.util.Calendar, time: MutableState<String>, onDismiss: () -> Unit) {
    // Dial or input mode starts from the stored preference, true when unset. Because of remember,
    // it is read once each time the dialog is shown.
    val context = LocalContext.current
    val prefs = remember { TimezonePrefs(context).prefs }
    val dialMode = remember { mutableStateOf(prefs.getBoolean("is_dial_mode", true)) }
    // The picker starts at the calendar's hour and minute in 24-hour format, so a time chosen
    // earlier shows again.
    val state = rememberTimePickerState(calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), true)
    // Writes the hour and minute into the shared calendar, formats the text with two digits each
    // in the ROOT locale, then closes. For example, 9 and 5 give 09:05.
    val onTimeSelected = { hour: Int, minute: Int ->
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour)
        calendar.set(java.util.Calendar.MINUTE, minute)
        time.value = String.format(java.util.Locale.ROOT, "%02d:%02d", hour, minute)
        onDismiss()
    }
    // TimePicker and TimeInput take the same state, so switching between dial and input keeps the
    // time entered so far.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { IconButton(onClick = { TodoActionLambda(1, prefs, dialMode)() }) { TimeModeIcon(dialMode) } },
        text = { if (dialMode.value) TimePicker(state) else TimeInput(state) },
        confirmButton = { TextButton(onClick = { TodoActionLambda(2, onTimeSelected, state)() }) { Text("OK") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Annuler") } }
    )
}

/**
 * Choix du mode de répétition : un bouton radio par mode, le mode courant coché (null vaut
 * « NONE »). Un choix est transmis tel quel ; Fermer ne change rien.
 */
@Composable
fun ErrorRetryContent(
    selectedMode: String?,
    onDismiss: () -> Unit,
    onRepeatSelected: (String?) -> Unit,
) {
    // Each pair is a stored code and its on-screen label; onRepeatSelected receives the code.
    val options = listOf(
        "NONE" to "Ne pas répéter",
        "DAILY" to "Tous les jours",
        "WEEKLY" to "Toutes les semaines",
        "MONTHLY" to "Tous les mois",
        "YEARLY" to "Tous les ans"
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Répétition") },
        text = {
            Column {
                // The row and its radio button send the same code, so a tap anywhere on the row
                // chooses that mode.
                options.forEach { (value, label) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onRepeatSelected(value) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null selectedMode counts as NONE, so with no mode set the "Ne pas
                        // répéter" row is checked. A code outside the five checks no row.
                        RadioButton(selected = (selectedMode ?: "NONE") == value, onClick = { onRepeatSelected(value) })
                        Text(label, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Fermer") }
        }
    )
}
