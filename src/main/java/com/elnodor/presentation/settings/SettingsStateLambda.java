package com.elnodor.presentation.settings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.coroutine.LoadState;

// Pairs the latest sync state with the given count
public final class SettingsStateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Both fields are set on a fresh instance for each invoke, so nothing carries over between
    * calls.
    */
   public int value;
   public LoadState state;

   public SettingsStateLambda(int arity, Continuation $completion) {
      super(arity, $completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // p1 must be a LoadState and p2 any Number. The Number is narrowed with intValue(), so a
      // long or a double is truncated.
      LoadState state = (LoadState) p1;
      int value = ((Number) p2).intValue();
      Continuation continuation = (Continuation) p3;
      // A new lambda is created with arity 3, so this instance is never changed by an invocation.
      SettingsStateLambda lambda = new SettingsStateLambda(3, continuation);
      lambda.state = state;
      lambda.value = value;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure($result);
      LoadState state = this.state;
      int value = this.value;
      // The result is built without suspending, so it is always a Pair and never the suspended
      // marker.
      return new Pair(state, new Integer(value));
   }
}
