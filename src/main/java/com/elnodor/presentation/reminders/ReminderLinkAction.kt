package com.elnodor.presentation.reminders

import app.nav.NavActions

// Opens the link attached to the reminder; every variant does the same.
class ReminderLinkAction(private val onOpenLink: NavActions, private val reminder: ReminderWithLinkInfo, private val variant: Int) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // Opens by the link id, not the reminder's own id.
            0 -> onOpenLink.invoke(reminder.reminder.linkId)
            else -> onOpenLink.invoke(reminder.reminder.linkId)
        }
    }
}
