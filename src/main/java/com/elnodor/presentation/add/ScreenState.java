/*
 * Abstract base extended here by IdleState, LoadingState and ErrorState.
 */
package com.elnodor.presentation.add;

public abstract class ScreenState {
}
