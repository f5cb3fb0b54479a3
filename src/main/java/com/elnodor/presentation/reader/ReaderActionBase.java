/*
 * Declares an empty abstract base type, extended by ReaderActionNone.
 */
package com.elnodor.presentation.reader;

public abstract class ReaderActionBase {
}
