/*
 * Stateless ScreenState variant exposed through a single shared INSTANCE field.
 */
package com.elnodor.presentation.add;

public final class IdleState extends ScreenState {
    public static final IdleState INSTANCE = new IdleState();
}
