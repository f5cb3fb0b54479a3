/*
 * Stateless ContentState variant exposed through a single shared INSTANCE field.
 */
package com.elnodor.presentation.add;

public final class SuccessState extends ContentState {
    public static final SuccessState INSTANCE = new SuccessState();
}
