/*
 * Holds the suspended state of a collector's emit call: on resumption invokeSuspend records the
 * result, sets the top bit of label and calls emit again with this object as its continuation.
 */
package com.elnodor.presentation.feed;

import app.repository.SuspendLambdaCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendLambdaCollector collector;

   public CollectorEmitContinuation(SuspendLambdaCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Integer.MIN_VALUE is the sign bit alone, so OR-ing it keeps the low bits of label intact.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
