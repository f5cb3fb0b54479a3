package com.elnodor.presentation.reminders

// Variant 0 yields the reminder id as item key; other variants yield no content type.
class ReminderIdMapper(private val variant: Int, private val reminders: ArrayList<ReminderWithLinkInfo>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        when (variant) {
            // Used as a lazy-list key, so ids must be unique in the list or Compose throws.
            0 -> return reminders[p1].reminder.id
            else -> {
                // Still indexes, so an out-of-range index throws here too.
                reminders[p1]
                return null
            }
        }
    }
}
