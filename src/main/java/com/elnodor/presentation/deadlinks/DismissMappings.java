/*
 * Builds two lookup tables over SwipeToDismissBoxValue ordinals when the class loads, turning
 * constants into case numbers for switches; entries never assigned stay 0 and match no case.
 */
package com.elnodor.presentation.deadlinks;

import androidx.compose.material3.SwipeToDismissBoxValue;

public abstract class DismissMappings {
  public static final int[] $SwitchMap$androidx$compose$material3$DismissValue;

  public static final int[] $SwitchMap$androidx$compose$material3$DismissDirection;

  static {
    // Settled, StartToEnd and EndToStart map to 1, 2 and 3; a constant missing at run time leaves
    // its slot 0 instead of failing class loading.
    int[] valueOrdinals = new int[SwipeToDismissBoxValue.values().length];
    try {
      valueOrdinals[SwipeToDismissBoxValue.Settled.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      valueOrdinals[SwipeToDismissBoxValue.StartToEnd.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      valueOrdinals[SwipeToDismissBoxValue.EndToStart.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$compose$material3$DismissValue = valueOrdinals;
    // Only the two swipe directions get cases here, StartToEnd 1 and EndToStart 2, so Settled
    // stays 0.
    int[] directionOrdinals = new int[SwipeToDismissBoxValue.values().length];
    try {
      directionOrdinals[SwipeToDismissBoxValue.StartToEnd.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      directionOrdinals[SwipeToDismissBoxValue.EndToStart.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$compose$material3$DismissDirection = directionOrdinals;
  }
}
