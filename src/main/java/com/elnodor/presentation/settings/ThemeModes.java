/*
 * Exposes every AppTheme constant as a list in declaration order, built once at class load.
 */
package com.elnodor.presentation.settings;

import theme.AppTheme;

public abstract class ThemeModes {
   public static final kotlin.enums.EnumEntries<AppTheme> entries = kotlin.enums.EnumEntriesKt.enumEntries(AppTheme.values());
}
