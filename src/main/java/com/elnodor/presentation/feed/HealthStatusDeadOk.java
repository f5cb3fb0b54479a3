/*
 * Maps only DEAD to 1 and OK to 2 by ordinal; every other HealthStatus entry stays 0, so a switch
 * over it matches no case.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.HealthStatus;

public abstract class HealthStatusDeadOk {
   public static final int[] $SwitchMap$com$elnodor$domain$model$HealthStatus;

   static {
      int[] mapping = new int[HealthStatus.values().length];
      try {
         mapping[HealthStatus.DEAD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[HealthStatus.OK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$elnodor$domain$model$HealthStatus = mapping;
   }
}
