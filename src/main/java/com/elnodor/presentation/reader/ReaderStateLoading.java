/*
 * Exposes a stateless ReaderStateBase subtype whose shared instance sits in INSTANCE.
 */
package com.elnodor.presentation.reader;

public final class ReaderStateLoading extends ReaderStateBase {
   public static final ReaderStateLoading INSTANCE = new ReaderStateLoading();
}
