/*
 * Supplies one shared, stateless ReaderActionBase instance through the INSTANCE field.
 */
package com.elnodor.presentation.reader;

public final class ReaderActionNone extends ReaderActionBase {
   public static final ReaderActionNone INSTANCE = new ReaderActionNone();
}
