/*
 * Builds the feed's reminder dialog from two fixed label tables and a remembered repeat choice.
 * Each quick choice is wrapped in a SnoozeChoiceAction with its index, so the order of
 * quickChoices must match that class's index order. The repeat chips only change local state,
 * which is read when the date-and-time button is tapped. onDismiss is handed to each action and to
 * the dialog's own dismiss paths.
 */
package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.elnodor.data.local.entity.RepeatInterval
import com.elnodor.presentation.add.AddScreenCallback
import com.elnodor.presentation.reminders.ReminderViewModel
import com.elnodor.presentation.reminders.SnoozeChoiceAction

/** The quick choices in SnoozeChoiceAction's index order. */
private val quickChoices = listOf("Dans 1 h", "Ce soir", "Demain matin", "Ce week-end", "La semaine prochaine")

/**
 * mapOf keeps insertion order, so the chips appear in this sequence, from NONE to MONTHLY.
 */
private val repeatLabels = mapOf(
    RepeatInterval.NONE to "Une fois",
    RepeatInterval.DAILY to "Quotidien",
    RepeatInterval.WEEKLY to "Hebdomadaire",
    RepeatInterval.MONTHLY to "Mensuel",
)

/**
 * The feed's reminder for the link whose id [linkId] holds: a quick choice (SnoozeChoiceAction
 * through QuickReminderAction 0), or a date then a time (AddScreenCallback 11: DatePickedListener,
 * TimePickedListener, then QuickReminderAction 1) with the chosen repeat. [onDismiss] closes it.
 */
@Composable
internal fun QuickReminderDialog(viewModel: ReminderViewModel, linkId: MutableIntState, context: Context, onDismiss: () -> Unit) {
    // Remembered inside the dialog, and the caller removes the dialog from composition when it
    // closes, so each opening starts at NONE.
    val repeat = remember { mutableStateOf(RepeatInterval.NONE) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Programmer un rappel") },
        text = {
            Column {
                // The index passed on is the label's position; for example, "Ce soir" sends 1.
                quickChoices.forEachIndexed { index, label ->
                    TextButton(onClick = SnoozeChoiceAction(QuickReminderAction(viewModel, linkId, 0), onDismiss, index), modifier = Modifier.fillMaxWidth()) {
                        Text(label)
                    }
                }
                Text("Répétition", style = MaterialTheme.typography.labelLarge)
                Row {
                    repeatLabels.forEach { (interval, label) ->
                        FilterChip(selected = repeat.value == interval, onClick = { repeat.value = interval }, label = { Text(label) })
                    }
                }
                // repeat.value is read when the button is tapped, so the chip selected at that
                // moment is the repeat given to QuickReminderAction.
                TextButton(onClick = { AddScreenCallback(context, QuickReminderAction(viewModel, linkId, 1, repeat.value), onDismiss, 11)() }, modifier = Modifier.fillMaxWidth()) {
                    Text("Choisir la date et l'heure")
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Annuler") } },
    )
}
