/*
 * Caches the entries lists of ReaderTheme and ReaderFont in static fields, read once when this
 * class initializes.
 */
package com.elnodor.presentation.reader;

import reader.article.ReaderFont;
import reader.article.ReaderTheme;
import kotlin.enums.EnumEntries;

public abstract class ReaderEnumEntries {
   public static final EnumEntries ReaderThemeEntries = ReaderTheme.getEntries();
   public static final EnumEntries ReaderFontEntries = ReaderFont.getEntries();
}
