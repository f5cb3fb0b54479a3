/*
 * Packs a query, a Long collection id and a bookmark filter into one Triple, as a five-argument
 * suspend function whose last argument is the continuation. invoke casts the arguments, stores
 * them on a fresh instance and runs invokeSuspend immediately, which returns without suspending.
 */
package com.elnodor.presentation.feed;

import com.elnodor.domain.model.BookmarkFilter;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class TripleCombineLambda extends SuspendLambda implements Function5 {
   public String query;
   public Long collectionId;
   public BookmarkFilter filter;

   public TripleCombineLambda(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      String query = this.query;
      Long collectionId = this.collectionId;
      BookmarkFilter filter = this.filter;
      // Element order is query, collectionId, filter; QuadrupleCombineLambda reads the Triple back
      // in exactly that order as String, Long and BookmarkFilter.
      return new Triple(query, collectionId, filter);
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
      String query = (String) first;
      Long collectionId = (Long) second;
      BookmarkFilter filter = (BookmarkFilter) third;
      ((Number) fourth).intValue();
      Continuation continuation = (Continuation) fifth;
      TripleCombineLambda lambda = new TripleCombineLambda(5, continuation);
      lambda.query = query;
      lambda.collectionId = collectionId;
      lambda.filter = filter;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }
}
