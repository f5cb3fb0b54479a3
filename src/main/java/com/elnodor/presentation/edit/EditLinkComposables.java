/*
 * Holds three Compose lambda singletons, built once at class initialization, each wrapping an
 * existing block under a fixed integer key with tracked set to false.
 */
package com.elnodor.presentation.edit;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas for the Edit Link screen.
 */
public abstract class EditLinkComposables {
  /**
   * Static final fields mean every reader gets the same ComposableLambda object.
   */
  public static final ComposableLambda editContentLambda = ComposableLambdaKt.composableLambdaInstance(-2126325800, false, ComposableBackIcon.instance);
  public static final ComposableLambda editPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1443682397, false, EditLinkLambdas.preview);
  public static final ComposableLambda editFooterLambda = ComposableLambdaKt.composableLambdaInstance(-385175365, false, EditLinkLambdas.footer);
}
