/*
 * Carries the state of a paused buildReminderList call: the L$ fields hold its locals, label the
 * resume point, and result the value delivered on resumption.
 */
package com.elnodor.presentation.reminders;

import com.elnodor.data.local.entity.ReadingReminderEntity;
import com.elnodor.presentation.collections.ViewModelEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

// Suspension frame for ViewModelEmitter.buildReminderList.
public final class ReminderSuspendContinuation extends ContinuationImpl {
   public ViewModelEmitter L$0;
   public ReminderViewModel L$1;
   public Collection L$2;
   public Iterator L$3;
   public ReadingReminderEntity L$4;
   public int label;
   public Object result;
   public final ViewModelEmitter this$0;

   public ReminderSuspendContinuation(ViewModelEmitter $receiver, Continuation $continuation) {
      super($continuation);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets label's sign bit, then re-enters buildReminderList with a null first argument, so it
      // must restore its work from these fields.
      this.label |= Integer.MIN_VALUE;
      return this$0.buildReminderList(null, this);
   }
}
