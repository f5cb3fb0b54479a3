package com.elnodor.presentation.todo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TodoComposables {

   public static final ComposableLambda todoListContent;
   public static final ComposableLambda todoItemContent;
   public static final ComposableLambda todoEmptyContent;

   static {
      // Each lambda is created once during class initialization and keeps the object its field
      // held then. The three keys must stay distinct.
      todoListContent = ComposableLambdaKt.composableLambdaInstance(
              -409117884, false, TodoContentBlocks.blockI);
      todoItemContent = ComposableLambdaKt.composableLambdaInstance(
              87281285, false, BackIconComposable.Companion.getINSTANCE());
      todoEmptyContent = ComposableLambdaKt.composableLambdaInstance(
              -1065807050, false, TodoDialogContent.dialogI);
   }
}
