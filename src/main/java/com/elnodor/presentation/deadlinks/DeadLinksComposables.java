/*
 * Holds five Compose lambdas, created once when the class loads, each wrapping a shared singleton
 * body: the add-to-collection, link and exclude icons plus two content pieces. Each sits under a
 * fixed integer key with tracking off, so a field returns the same instance on every access.
 */
package com.elnodor.presentation.deadlinks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DeadLinksComposables {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1582369241, false, AddToCollectionIcon.INSTANCE);

  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(94315088, false, LinkIcon.INSTANCE);

  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-955056913, false, ExcludeIcon.INSTANCE);

  public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-639632901, false, DeadLinksContent4Composable.INSTANCE);

  public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1370505364, false, DeadLinksContent5Composable.INSTANCE);
}
