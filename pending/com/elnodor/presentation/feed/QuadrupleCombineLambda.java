/*
 * Flattens a query string and a Triple of filters into one Quadruple, as a three-argument suspend
 * function whose last argument is the continuation. invoke builds a fresh instance per call,
 * stores the two inputs in its fields and runs invokeSuspend at once, which never suspends and
 * returns the Quadruple directly.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.BookmarkFilter;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class QuadrupleCombineLambda extends SuspendLambda implements Function3 {
   public String query;
   public Triple filters;

   public QuadrupleCombineLambda(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      String query = this.query;
      Triple filters = this.filters;
      // Example: query "cat" with Triple("t", 5L, f) gives Quadruple("cat", "t", 5L, f); a Triple
      // holding other element types throws ClassCastException here.
      return new Quadruple(query, (String) filters.getFirst(), (Long) filters.getSecond(), (BookmarkFilter) filters.getThird());
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      String query = (String) first;
      Triple filters = (Triple) second;
      Continuation continuation = (Continuation) third;
      QuadrupleCombineLambda lambda = new QuadrupleCombineLambda(3, continuation);
      lambda.query = query;
      lambda.filters = filters;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }
}
