/*
 * Wraps the lock icon content once, at class load, as a shared composable lambda for the login
 * screens.
 */
package com.elnodor.presentation.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginComposables {
   public static final ComposableLambda authComposables = ComposableLambdaKt.composableLambdaInstance(-819322748, false, LockIconContentKt.getLockIconContent());
}
