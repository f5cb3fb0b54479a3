/*
 * Stateless ContentState variant exposed through a single shared INSTANCE field.
 */
package com.elnodor.presentation.add;

public final class EmptyState extends ContentState {
    public static final EmptyState INSTANCE = new EmptyState();
}
