/*
 * Holds three Compose lambdas, created once when the class loads, that wrap the title, back-icon
 * and refresh-icon bodies from DashboardScreenComposables under fixed integer keys with tracking
 * off, so each field returns the same instance on every access.
 */
package com.elnodor.presentation.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DashboardComposables {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1078289897, false, DashboardScreenComposables.INSTANCE.getTitle());

  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1101194696, false, DashboardScreenComposables.INSTANCE.getBackIcon());

  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1805935511, false, DashboardScreenComposables.INSTANCE.getRefreshIcon());
}
