/*
 * Creates two ComposableLambda values once, at class initialization, each from an integer key and
 * a body, and keeps them in public static fields for reuse.
 */
package com.elnodor.presentation.pinned;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PinnedComposableSingletons {
   public static final ComposableLambda lambda_664916668 = ComposableLambdaKt.composableLambdaInstance(-664916668, false, a_2.h);
   public static final ComposableLambda lambda_1958910627 = ComposableLambdaKt.composableLambdaInstance(1958910627, false, b_2.h);
}
