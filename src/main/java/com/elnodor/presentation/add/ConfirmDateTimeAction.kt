/*
 * An action object for a date-time sheet's confirm button.
 */
package com.elnodor.presentation.add

import androidx.compose.runtime.MutableState

/** OK of the date-time sheet: passes the chosen time (null when none) to onDateSelected, then closes. */
class ConfirmDateTimeAction(
    private val onDateSelected: (String?) -> Unit,
    private val onDismiss: () -> Unit,
    private val timeState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Blank text becomes null, so "  " is sent as null. onDismiss runs afterwards, so the
        // value is delivered before the sheet closes.
        onDateSelected(timeState.value.ifBlank { null })
        onDismiss()
    }
}
