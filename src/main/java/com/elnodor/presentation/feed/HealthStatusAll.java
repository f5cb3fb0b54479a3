/*
 * Maps each HealthStatus constant's ordinal to a case number from 1 to 7 for switch statements, so
 * switches stay correct if the enum's declaration order changes. Array size follows
 * values().length; an entry stays 0 when its constant is missing at runtime, because the
 * NoSuchFieldError is swallowed.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.HealthStatus;

public abstract class HealthStatusAll {
   public static final int[] $SwitchMap$com$elnodor$domain$model$HealthStatus;

   static {
      int[] mapping = new int[HealthStatus.values().length];
      try {
         mapping[HealthStatus.NOTE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[HealthStatus.CONFIG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[HealthStatus.TODO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[HealthStatus.UNTESTED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[HealthStatus.OK.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[HealthStatus.PENDING.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         // Example: index DEAD.ordinal() gets 7 here, but 1 in HealthStatusDeadOk.
         mapping[HealthStatus.DEAD.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$elnodor$domain$model$HealthStatus = mapping;
   }
}
