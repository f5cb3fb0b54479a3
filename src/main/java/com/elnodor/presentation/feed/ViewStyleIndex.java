/*
 * Maps ViewStyle ordinals to switch case numbers, LIST 1, GRID 2, COMPACT 3; size follows
 * values().length, and an entry stays 0 when its constant is missing at runtime.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.ViewStyle;

public abstract class ViewStyleIndex {
   public static final int[] $SwitchMap$com$elnodor$domain$model$ViewStyle;

   static {
      int[] mapping = new int[ViewStyle.values().length];
      try {
         mapping[ViewStyle.LIST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ViewStyle.GRID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ViewStyle.COMPACT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$elnodor$domain$model$ViewStyle = mapping;
   }
}
