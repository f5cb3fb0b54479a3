/*
 * Stateless ScreenState variant exposed through a single shared INSTANCE field.
 */
package com.elnodor.presentation.add;

public final class ErrorState extends ScreenState {
    public static final ErrorState INSTANCE = new ErrorState();
}
