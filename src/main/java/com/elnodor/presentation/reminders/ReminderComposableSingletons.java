/*
 * Creates six ComposableLambda values once at class initialization, each wrapping a body taken
 * from a getter on RemindersScreenSingletons.INSTANCE with a fixed integer key, and publishes them
 * as static fields for reuse.
 */
package com.elnodor.presentation.reminders;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReminderComposableSingletons {
   /**
    * Fields are assigned top to bottom, so this first getter call initializes
    * RemindersScreenSingletons.
    */
   public static final ComposableLambda lambda_820235409 = ComposableLambdaKt.composableLambdaInstance(820235409, false, RemindersScreenSingletons.INSTANCE.getTopBarTitle());
   public static final ComposableLambda lambda_1556170862 = ComposableLambdaKt.composableLambdaInstance(-1556170862, false, RemindersScreenSingletons.INSTANCE.getBackButtonContent());
   public static final ComposableLambda lambda_1042660681 = ComposableLambdaKt.composableLambdaInstance(-1042660681, false, RemindersScreenSingletons.INSTANCE.getReadIcon());
   public static final ComposableLambda lambda_200355822 = ComposableLambdaKt.composableLambdaInstance(-200355822, false, RemindersScreenSingletons.INSTANCE.getMarkReadIcon());
   public static final ComposableLambda lambda_1258373257 = ComposableLambdaKt.composableLambdaInstance(1258373257, false, RemindersScreenSingletons.INSTANCE.getSnoozeIcon());
   /**
    * The second argument is false for all six, so none differs in that setting.
    */
   public static final ComposableLambda lambda_742744594 = ComposableLambdaKt.composableLambdaInstance(-742744594, false, RemindersScreenSingletons.INSTANCE.getDeleteIcon());
}
