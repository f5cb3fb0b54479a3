package com.elnodor.presentation.settings;

import theme.AppTheme;

public abstract class ThemeModes {
   /**
    * Built once, when the class loads, from every AppTheme constant in declaration order.
    */
   public static final cc.b_2 entries = se.h_2.y(AppTheme.values());
}
