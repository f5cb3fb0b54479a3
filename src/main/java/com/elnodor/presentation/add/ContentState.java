/*
 * Abstract base extended here by EmptyState, LoadedState and SuccessState.
 */
package com.elnodor.presentation.add;

public abstract class ContentState {
}
