/*
 * Filters a tag list down to the tags whose names the view model's hidden-tag preferences do not
 * report as hidden, exposed as a four-argument suspend function. invoke stores the list on a new
 * instance bound to the same view model and runs invokeSuspend immediately, without suspending.
 */
package com.elnodor.presentation.feed;

import com.elnodor.data.local.entity.TagEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class TagVisibilityLambda extends SuspendLambda implements Function4 {
   public List tags;
   public final FeedViewModel viewModel;

   public TagVisibilityLambda(FeedViewModel viewModel, Continuation continuation) {
      super(4, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      List tags = this.tags;
      Iterable iterable = (Iterable) tags;
      // Matches go into a new list in input order, so the caller's list is left untouched; an
      // empty input yields an empty list.
      Collection visible = new ArrayList();
      Iterator iterator = iterable.iterator();

      // Keep only the tags that are not hidden by the user
      while (iterator.hasNext()) {
         Object tag = iterator.next();
         // isHidden is asked once per tag, by name; e.g. tags a, b, c with only b hidden give [a,
         // c].
         if (!this.viewModel.getHiddenTagsPreferences().isHidden(((TagEntity) tag).getName())) {
            visible.add(tag);
         }
      }

      return (List) visible;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      List tags = (List) first;
      Map map = (Map) second;
      Set set = (Set) third;
      Continuation continuation = (Continuation) fourth;
      // A new instance per call keeps each call's tags out of the receiver's own field.
      TagVisibilityLambda lambda = new TagVisibilityLambda(this.viewModel, continuation);
      lambda.tags = tags;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }
}
