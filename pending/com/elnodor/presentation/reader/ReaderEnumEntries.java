package com.elnodor.presentation.reader;

import reader.article.ReaderFont;
import reader.article.ReaderTheme;
import enumeration.EnumValueList;
import support.AiMessageFactory;

/**
 * Both lists are built once at class initialisation, in each enum's declaration order.
 */
public abstract class ReaderEnumEntries {
   public static final EnumValueList ReaderThemeEntries = AiMessageFactory.enumEntries(ReaderTheme.values());
   public static final EnumValueList ReaderFontEntries = AiMessageFactory.enumEntries(ReaderFont.values());
}
