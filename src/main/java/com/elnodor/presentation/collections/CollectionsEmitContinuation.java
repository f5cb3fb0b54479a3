/*
 * Keeps the suspended state of a FlowCollector's emit while it walks a collection of
 * CollectionEntity values. label records where to resume, and the L$ fields hold the collectors,
 * collections, iterator and current entity across suspension. invokeSuspend stores the resumed
 * result and then re-enters emit, passing this frame so the call continues from the saved state.
 */
package com.elnodor.presentation.collections;

import com.elnodor.data.local.entity.CollectionEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionsEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowCollector L$0;
   public FlowCollector L$1;
   public Collection L$2;
   public Iterator L$3;
   public CollectionEntity L$4;
   public Collection L$5;
   public final FlowCollector this$0;

   public CollectionsEmitContinuation(FlowCollector collector, Continuation $completion) {
      super($completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks the call to emit as a resumption of this frame.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
