package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState
import com.elnodor.domain.model.TodoItem
import java.util.Calendar
import java.util.Locale

/**
 * Case à cocher d'une ligne de tâche : coche ou décoche item. kind distingue la section à faire (0)
 * de la section terminée (1) ; les deux basculent la tâche de la même façon.
 */
class TodoItemActionCallback(
    private val viewModel: TodoViewModel,
    private val item: TodoItem,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(isDone: Boolean) {
        // Passes the checkbox's new value rather than its inverse, so toggleTodo receives the
        // final state. kind plays no part here.
        viewModel.toggleTodo(item.id, isDone)
    }
}

/**
 * Heure prédéfinie de la feuille date et heure : 0 à 3 donnent 9 h, 13 h, 17 h et 20 h (écrites
 * « HH:mm » dans timeState et posées sur calendar), 4 retire l'heure (texte vide).
 */
class TimePresetAction(
    private val calendar: Calendar,
    private val timeState: MutableState<String>,
    private val preset: Int,
) : () -> Unit {
    override fun invoke() {
        val hour = when (preset) {
            0 -> 9
            1 -> 13
            2 -> 17
            3 -> 20
            else -> null
        }
        // Any preset outside 0 to 3 clears the text and leaves calendar exactly as it was.
        if (hour == null) {
            timeState.value = ""
            return
        }
        // Only the hour and minute fields change; the date, seconds and milliseconds keep their
        // previous values. Example: preset 1 sets hour 13 and minute 0, and writes "13:00".
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0)
        timeState.value = String.format(Locale.ROOT, "%02d:%02d", hour, 0)
    }
}
