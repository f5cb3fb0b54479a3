package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableIntState
import com.elnodor.presentation.reminders.ReminderViewModel
import reminder.QuickReminder

/**
 * Lambda that schedules a reminder.
 * [index] 0 = quick reminder, else reminder at a given time (Long).
 */
class QuickReminderAction(
    private val viewModel: ReminderViewModel,
    private val state: MutableIntState,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * Reads the link id from state on every call, so the id current at tap time is used. A wrong
     * argument type throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                val quick = o as QuickReminder
                val linkId = state.intValue
                viewModel.scheduleReminder(linkId, quick)
            }
            else -> {
                val at = (o as Number).toLong()
                val linkId = state.intValue
                viewModel.scheduleReminderAt(linkId, at)
            }
        }
    }
}
