package com.elnodor.presentation.settings

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.b
import com.elnodor.presentation.todo.BrainDumpState as TodoUiState
import com.elnodor.presentation.todo.TodoViewModel
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone

// Shows the pending settings message as a toast, then clears it.
suspend fun showSettingsMessage(
    uiState: State<SettingsUiState>,
    context: Context,
    viewModel: SettingsViewModel
) {
    // Clearing after showing stops the same toast from appearing again when this runs again with
    // unchanged state.
    val message = uiState.value.message
    if (message != null) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        viewModel.clearMessage()
    }
}

// Copies the picked day (read in UTC) into the calendar and publishes the new time.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun applySelectedDate(
    datePickerState: DatePickerState,
    calendar: Calendar,
    dateState: MutableState<Long>
) {
    // The picker reports the chosen day as midnight UTC. Reading it in the local zone could shift
    // the day: 5 March 00:00 UTC is 4 March 19:00 at UTC-5.
    if (datePickerState.selectedDateMillis != null) {
        val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCalendar.timeInMillis = datePickerState.selectedDateMillis!!
        // Only year, month and day are copied, so the calendar keeps its time of day.
        calendar.set(Calendar.YEAR, utcCalendar.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, utcCalendar.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, utcCalendar.get(Calendar.DAY_OF_MONTH))
        dateState.value = calendar.timeInMillis
    }
}

// Asks for the notification permission on API 33+, otherwise reports it as handled.
suspend fun handleNotificationPermissionRequest(
    permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
    viewModel: TodoViewModel,
    uiState: State<TodoUiState>
) {
    if (uiState.value.pendingNotificationPermission) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing is
        // asked and the request is reported as handled so the flag does not stay set.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            viewModel.onNotificationPermissionHandled()
        }
    }
}

// Closes the dialog once the save has completed.
suspend fun closeDialogAfterSave(
    viewModel: TodoViewModel,
    uiState: State<TodoUiState>,
    showDialog: MutableState<Boolean>
) {
    if (uiState.value.saveCompleted) {
        showDialog.value = false
        // Consuming the flag keeps a later reopened dialog from closing at once.
        viewModel.consumeSaveCompleted()
    }
}

// Copies the preferences, adds the id to the stored id set and stores the value under the id's own key.
@Suppress("UNCHECKED_CAST")
suspend fun addEntryToPreferences(preferences: h1.b_2, id: String, value: String) = run {
    // This builds a mutable copy, so the passed-in preferences map is not changed.
    val updated = h1.b_2(Collections.unmodifiableMap(preferences.a).toMutableMap(), false)
    val idsKey = q1.n0_2.g
    // A missing id set counts as empty, and adding an id already present leaves the set as it is.
    val ids = preferences.a(idsKey) as Set<String>?
    updated.b(idsKey, (ids ?: emptySet()) + id)
    // Calling again with the same id overwrites the stored value.
    updated.b(q1.j0_2.b(q1.n0_2.d, id), value)
    updated.c()
}

// Completes the transition of every entry that is neither on the back stack nor excluded.
suspend fun completeEntryTransitions(
    entries: State<Set<androidx.navigation.NavBackStackEntry>>,
    navigator: androidx.navigation.compose.DialogNavigator,
    excludedEntries: SnapshotStateList<androidx.navigation.NavBackStackEntry>
) {
    val baseNavigator: androidx.navigation.Navigator<*> = navigator
    for (entry in entries.value) {
        if (!(baseNavigator.b().backStack.value as List<*>).contains(entry) && !excludedEntries.contains(entry)) {
            baseNavigator.b().markTransitionComplete(entry)
        }
    }
}

// Never returns normally: reading from the empty list always throws.
@Suppress("UNUSED_PARAMETER")
suspend fun openChannelInput(
    channel: io.ktor.utils.io.v,
    source: xa.a_2,
    target: kotlinx.serialization.json.Json
): Nothing {
    io.ktor.utils.io.jvm.javaio.e_2.a
    io.ktor.utils.io.jvm.javaio.i_2(null, channel)
    Collections.EMPTY_LIST[0]!!.javaClass
    throw ClassCastException()
}
