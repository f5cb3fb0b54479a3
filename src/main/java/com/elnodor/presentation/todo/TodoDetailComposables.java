package com.elnodor.presentation.todo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TodoDetailComposables {

   public static final ComposableLambda todoDetailHeaderContent;
   public static final ComposableLambda todoDetailBodyContent;

   static {
      // Both lambdas are built once at class load; their keys must not repeat each other.
      todoDetailHeaderContent = ComposableLambdaKt.composableLambdaInstance(
              1532949971, false, TodoContentBlocks.blockJ);
      todoDetailBodyContent = ComposableLambdaKt.composableLambdaInstance(
              2069625330, false, BackIconLambda.INSTANCE);
   }
}
