/*
 * Turns one reminder and a fixed variant into a no-argument click callback that calls the view
 * model.
 */
package com.elnodor.presentation.reminders

// Variant 0 dismisses, 1 snoozes, anything else deletes the reminder.
class ReminderActionLambda(private val viewModel: ReminderViewModel, private val reminder: ReminderWithLinkInfo, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        // Every branch passes only the reminder's id, never the whole object. The variant is fixed
        // when the callback is created.
        when (variant) {
            0 -> viewModel.dismissReminder(reminder.reminder.id)
            1 -> viewModel.snoozeReminder(reminder.reminder.id)
            2 -> viewModel.deleteReminder(reminder.reminder.id)
            else -> viewModel.deleteReminder(reminder.reminder.id)
        }
    }
}
