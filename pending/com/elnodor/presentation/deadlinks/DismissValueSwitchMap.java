package com.elnodor.presentation.deadlinks;

import androidx.compose.material3.DismissValue;

/**
 * Has its own numbering: DismissedToStart is 1 and DismissedToEnd is 2, unlike DismissMappings.
 * Default stays 0.
 */
public abstract class DismissValueSwitchMap {
  public static final int[] $SwitchMap$androidx$compose$material3$DismissValue;

  static {
    int[] ordinals = new int[DismissValue.values().length];
    try {
      ordinals[DismissValue.DismissedToStart.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[DismissValue.DismissedToEnd.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$androidx$compose$material3$DismissValue = ordinals;
  }
}
