/*
 * Stateless SwipeAction for the dismiss outcome, shared through the INSTANCE field.
 */
package com.elnodor.presentation.deadlinks;

public final class SwipeToDismiss extends SwipeAction {
  public static final SwipeToDismiss INSTANCE = new SwipeToDismiss();
}
