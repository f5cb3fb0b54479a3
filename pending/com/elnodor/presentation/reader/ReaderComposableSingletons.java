package com.elnodor.presentation.reader;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field is one lambda instance, created at class initialisation and shared across uses.
 */
public abstract class ReaderComposableSingletons {
   public static final ComposableLambda lambda_1526147613 = ComposableLambdaKt.composableLambdaInstance(-1526147613, false, a_2.h);
   public static final ComposableLambda lambda_821406798 = ComposableLambdaKt.composableLambdaInstance(-821406798, false, b_2.h);
   public static final ComposableLambda lambda_662941536 = ComposableLambdaKt.composableLambdaInstance(-662941536, false, c_2.h);
   public static final ComposableLambda lambda_631477311 = ComposableLambdaKt.composableLambdaInstance(631477311, false, d_2.h);
   public static final ComposableLambda lambda_1550541743 = ComposableLambdaKt.composableLambdaInstance(1550541743, false, e_2.h);
   /**
    * f_2 and g_2 each supply two lambdas, through i and j; every other field here uses h.
    */
   public static final ComposableLambda lambda_179434231 = ComposableLambdaKt.composableLambdaInstance(179434231, false, f_2.i);
   public static final ComposableLambda lambda_2110559865 = ComposableLambdaKt.composableLambdaInstance(2110559865, false, f_2.j);
   public static final ComposableLambda lambda_944536510 = ComposableLambdaKt.composableLambdaInstance(944536510, false, g_2.i);
   public static final ComposableLambda lambda_1910099327 = ComposableLambdaKt.composableLambdaInstance(1910099327, false, g_2.j);
}
