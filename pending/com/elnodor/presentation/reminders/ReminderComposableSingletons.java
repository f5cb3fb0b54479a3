package com.elnodor.presentation.reminders;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field is one lambda instance, built at class initialisation and shared by all callers.
 * Field names repeat the key's digits without its sign.
 */
public abstract class ReminderComposableSingletons {
   public static final ComposableLambda lambda_820235409 = ComposableLambdaKt.composableLambdaInstance(820235409, false, a_2.h);
   public static final ComposableLambda lambda_1556170862 = ComposableLambdaKt.composableLambdaInstance(-1556170862, false, b_2.h);
   public static final ComposableLambda lambda_1042660681 = ComposableLambdaKt.composableLambdaInstance(-1042660681, false, c_2.h);
   public static final ComposableLambda lambda_200355822 = ComposableLambdaKt.composableLambdaInstance(-200355822, false, d_2.h);
   public static final ComposableLambda lambda_1258373257 = ComposableLambdaKt.composableLambdaInstance(1258373257, false, e_2.h);
   public static final ComposableLambda lambda_742744594 = ComposableLambdaKt.composableLambdaInstance(-742744594, false, f_2.h);
}
