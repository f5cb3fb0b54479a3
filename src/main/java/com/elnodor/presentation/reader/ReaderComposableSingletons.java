/*
 * Creates nine ComposableLambda values once at class initialization, each pairing a fixed integer
 * key with a body fetched from a holder object, and stores them in public static fields so callers
 * reuse the same instances.
 */
package com.elnodor.presentation.reader;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReaderComposableSingletons {
   /**
    * Each body comes from a holder's getter, so those holders are initialized while this class
    * initializes, in field order.
    */
   public static final ComposableLambda lambda_1526147613 = ComposableLambdaKt.composableLambdaInstance(-1526147613, false, ReaderBackIconLambda.INSTANCE.getInstance());
   public static final ComposableLambda lambda_821406798 = ComposableLambdaKt.composableLambdaInstance(-821406798, false, ReaderSettingsIconLambda.INSTANCE.getInstance());
   public static final ComposableLambda lambda_662941536 = ComposableLambdaKt.composableLambdaInstance(-662941536, false, ReaderOpenInBrowserIconLambda.INSTANCE.getInstance());
   public static final ComposableLambda lambda_631477311 = ComposableLambdaKt.composableLambdaInstance(631477311, false, ReaderShareIconLambda.INSTANCE.getInstance());
   /**
    * Unlike the icon lambdas above, this body is read through a static getter rather than an
    * INSTANCE field.
    */
   public static final ComposableLambda lambda_1550541743 = ComposableLambdaKt.composableLambdaInstance(1550541743, false, RetryButtonContentKt.getRetryButtonContent());
   /**
    * The last four are the "Convertir en Markdown" dialog lambdas of ReaderModeScreenLambdas.
    */
   public static final ComposableLambda lambda_179434231 = ComposableLambdaKt.composableLambdaInstance(179434231, false, ReaderModeScreenLambdas.INSTANCE.getDialogTitle());
   /**
    * Each of these reads a different getter on the same ReaderModeScreenLambdas INSTANCE.
    */
   public static final ComposableLambda lambda_2110559865 = ComposableLambdaKt.composableLambdaInstance(2110559865, false, ReaderModeScreenLambdas.INSTANCE.getDialogText());
   public static final ComposableLambda lambda_944536510 = ComposableLambdaKt.composableLambdaInstance(944536510, false, ReaderModeScreenLambdas.INSTANCE.getButtonLabel());
   public static final ComposableLambda lambda_1910099327 = ComposableLambdaKt.composableLambdaInstance(1910099327, false, ReaderModeScreenLambdas.INSTANCE.getCancelLabel());
}
