/*
 * Builds, once at class initialization, a table from each ViewStyle ordinal to a case number: GRID
 * 1, COMPACT 2, LIST 3, and any other ordinal reads 0.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.ViewStyle;

// Maps ViewStyle ordinals to the case numbers used by switch statements.
public abstract class ViewStyleSwitchMap {
    public static final int[] $SwitchMap$com$elnodor$domain$model$ViewStyle;

    static {
        // Sized by values(), so every ordinal indexes within range.
        int[] mapping = new int[ViewStyle.values().length];
        try {
            mapping[ViewStyle.GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ViewStyle.COMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ViewStyle.LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elnodor$domain$model$ViewStyle = mapping;
    }
}
