/*
 * Holds six ComposableLambda constants for the add-link screen. Each is built once, when the class
 * is initialised, by composableLambdaInstance from a fixed integer key, a false flag and a lambda
 * instance. Lambdas 3 and 4 share a holder class, and so do lambdas 5 and 6.
 */
package com.elnodor.presentation.add;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$AddLinkScreenKt {
    /**
     * The fields are static and final, so each composable lambda object is created once and then
     * reused rather than allocated again on each access.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-720155674, false, AddLinkScreenLambda1.INSTANCE);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2095034962, false, AddLinkScreenLambda2.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(431966111, false, AddLinkScreenLambdas3to4.LAMBDA_3);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(858520609, false, AddLinkScreenLambdas3to4.LAMBDA_4);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-799811662, false, AddLinkScreenLambdas5to6.LAMBDA_5);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1834520336, false, AddLinkScreenLambdas5to6.LAMBDA_6);
}
