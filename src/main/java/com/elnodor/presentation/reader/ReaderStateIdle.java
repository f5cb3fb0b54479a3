/*
 * Supplies one shared, stateless ReaderStateBase instance via the INSTANCE field.
 */
package com.elnodor.presentation.reader;

public final class ReaderStateIdle extends ReaderStateBase {
   public static final ReaderStateIdle INSTANCE = new ReaderStateIdle();
}
