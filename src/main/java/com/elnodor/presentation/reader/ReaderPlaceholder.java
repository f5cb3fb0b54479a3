/*
 * Declares an empty final class with no fields or methods.
 */
package com.elnodor.presentation.reader;

public final class ReaderPlaceholder {
}
