package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableIntState
import com.elnodor.data.local.entity.RepeatInterval
import com.elnodor.presentation.reminders.ReminderViewModel
import reminder.QuickReminder

/**
 * Lambda that schedules a reminder.
 * [index] 0 = quick reminder, else reminder at a given time (Long).
 * [repeat] is the repeat of a reminder at a given time.
 */
class QuickReminderAction(
    private val viewModel: ReminderViewModel,
    private val state: MutableIntState,
    private val index: Int,
    private val repeat: RepeatInterval = RepeatInterval.NONE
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
                viewModel.scheduleReminderAt(linkId, at, repeat)
            }
        }
    }
}
