/*
 * Declares an empty abstract base, extended by ReaderStateIdle and ReaderStateLoading.
 */
package com.elnodor.presentation.reader;

public abstract class ReaderStateBase {
}
