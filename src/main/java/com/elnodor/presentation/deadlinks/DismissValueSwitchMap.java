/*
 * Builds, when the class loads, a table over SwipeToDismissBoxValue ordinals mapping EndToStart to
 * case 1 and StartToEnd to case 2; Settled, and any constant missing at run time, stay 0.
 */
package com.elnodor.presentation.deadlinks;

import androidx.compose.material3.SwipeToDismissBoxValue;

public abstract class DismissValueSwitchMap {
  public static final int[] $SwitchMap$androidx$compose$material3$DismissValue;

  static {
    int[] ordinals = new int[SwipeToDismissBoxValue.values().length];
    try {
      ordinals[SwipeToDismissBoxValue.EndToStart.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[SwipeToDismissBoxValue.StartToEnd.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$compose$material3$DismissValue = ordinals;
  }
}
