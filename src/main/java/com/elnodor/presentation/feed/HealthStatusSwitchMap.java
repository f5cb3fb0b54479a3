/*
 * Builds, once at class initialization, a table from each HealthStatus ordinal to a fixed case
 * number: DEAD maps to 1 and OK maps to 2.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.HealthStatus;

// Maps HealthStatus ordinals to the case numbers used by switch statements.
public abstract class HealthStatusSwitchMap {
    public static final int[] $SwitchMap$com$elnodor$domain$model$HealthStatus;

    static {
        int[] mapping = new int[HealthStatus.values().length];
        // A NoSuchFieldError skips only this entry instead of failing class setup.
        try {
            mapping[HealthStatus.DEAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HealthStatus.OK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elnodor$domain$model$HealthStatus = mapping;
    }
}
