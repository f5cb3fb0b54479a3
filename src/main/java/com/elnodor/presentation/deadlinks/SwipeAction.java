/*
 * Empty base type for swipe outcomes; SwipeToDelete and SwipeToDismiss extend it.
 */
package com.elnodor.presentation.deadlinks;

public abstract class SwipeAction {
}
