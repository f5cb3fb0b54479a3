/*
 * Turns a quick reminder choice into an absolute trigger time, computed through Calendar in the
 * device's default time zone.
 */
package reminder

import java.util.Calendar

/**
 * The quick choices for a reading reminder, each giving its trigger time from now.
 */
enum class QuickReminder {
    IN_1_HOUR, TONIGHT, TOMORROW, THIS_WEEKEND, NEXT_WEEK;

    /** Tonight is 20:00 (tomorrow's if already past), mornings are 9:00, the weekend Saturday 10:00. */
    fun triggerTimeMillis(now: Long = System.currentTimeMillis()): Long {
        // Exactly one hour later, with no rounding to the hour, unlike the other choices.
        if (this == IN_1_HOUR) return now + 3_600_000L
        val cal = Calendar.getInstance().apply { timeInMillis = now; set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        when (this) {
            TONIGHT -> {
                cal.set(Calendar.HOUR_OF_DAY, 20)
                // Equal counts as past, so at exactly 20:00:00.000 tonight means tomorrow at
                // 20:00.
                if (cal.timeInMillis <= now) cal.add(Calendar.DAY_OF_YEAR, 1)
            }
            TOMORROW -> { cal.add(Calendar.DAY_OF_YEAR, 1); cal.set(Calendar.HOUR_OF_DAY, 9) }
            THIS_WEEKEND -> {
                cal.set(Calendar.HOUR_OF_DAY, 10)
                // Walks forward one day at a time; on a Saturday at 11:30 that day's 10:00 is
                // already past, so it lands on the next Saturday.
                while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY || cal.timeInMillis <= now) cal.add(Calendar.DAY_OF_YEAR, 1)
            }
            else -> {
                cal.set(Calendar.HOUR_OF_DAY, 9)
                // The do-while always moves at least one day, so on a Monday it gives the
                // following Monday at 9:00, never the same day.
                do cal.add(Calendar.DAY_OF_YEAR, 1) while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            }
        }
        return cal.timeInMillis
    }
}
