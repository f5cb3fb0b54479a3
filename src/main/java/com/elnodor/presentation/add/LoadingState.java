/*
 * Stateless ScreenState variant exposed through a single shared INSTANCE field.
 */
package com.elnodor.presentation.add;

public final class LoadingState extends ScreenState {
    public static final LoadingState INSTANCE = new LoadingState();
}
