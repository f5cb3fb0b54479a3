/*
 * Fills, once at class initialization, a table from each RepeatInterval ordinal to a case number:
 * DAILY 1, WEEKLY 2, MONTHLY 3, NONE 4.
 */
package com.elnodor.presentation.reminders;

import com.elnodor.data.local.entity.RepeatInterval;

// Maps RepeatInterval ordinals to the case numbers used by switch statements.
public abstract class RepeatIntervalSwitchMap {
    public static final int[] $SwitchMap$com$elnodor$data$local$entity$RepeatInterval;

    static {
        // Slots start at 0, so an ordinal with no entry reads 0; each store catches
        // NoSuchFieldError on its own, so one missing constant does not stop the rest.
        int[] mapping = new int[RepeatInterval.values().length];
        try {
            mapping[RepeatInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatInterval.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elnodor$data$local$entity$RepeatInterval = mapping;
    }
}
