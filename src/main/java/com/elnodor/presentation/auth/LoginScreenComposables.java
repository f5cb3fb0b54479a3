/*
 * Wraps the login screen content, taken from LoginScreenLambda's singleton, once at class load as
 * a shared composable lambda.
 */
package com.elnodor.presentation.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginScreenComposables {
   public static final ComposableLambda loginContent = ComposableLambdaKt.composableLambdaInstance(-2057958897, false, LoginScreenLambda.INSTANCE.getInstance());
}
