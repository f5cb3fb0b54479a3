/*
 * Stateless SwipeAction for the delete outcome, shared through the INSTANCE field.
 */
package com.elnodor.presentation.deadlinks;

public final class SwipeToDelete extends SwipeAction {
  public static final SwipeToDelete INSTANCE = new SwipeToDelete();
}
