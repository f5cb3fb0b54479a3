/*
 * Stateless ContentState variant exposed through a single shared INSTANCE field.
 */
package com.elnodor.presentation.add;

public final class LoadedState extends ContentState {
    public static final LoadedState INSTANCE = new LoadedState();
}
