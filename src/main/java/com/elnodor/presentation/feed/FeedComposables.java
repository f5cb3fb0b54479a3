/*
 * Holds Compose lambda singletons for the feed, each created once at class initialization from a
 * fixed integer key, tracked set to false, and a block. Some fields pass an existing instance as
 * the block; others pass an adapter lambda that forwards composer and changed unchanged to a
 * composable function or object and returns Unit.INSTANCE. Two-argument blocks take (Composer,
 * Integer); three-argument blocks take a RowScope receiver first.
 */
package com.elnodor.presentation.feed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas for Feed screen
 */
public abstract class FeedComposables {
   /**
    * Same block as feedSearchLambda, PlayAudioIcon2.INSTANCE, under a different key, so both
    * render the same content.
    */
   public static final ComposableLambda feedHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1959133314, false, PlayAudioIcon2.INSTANCE);
   /**
    * feedTagBarLambda wraps this same ViewDetailsIconLambda2.sInstance under another key.
    */
   public static final ComposableLambda feedEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1261245177, false, ViewDetailsIconLambda2.sInstance);
   /**
    * The Function2 cast fixes the Java lambda to the (Composer, Integer) -> Unit shape the block
    * needs.
    */
   public static final ComposableLambda feedItemLambda = ComposableLambdaKt.composableLambdaInstance(557848920, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { EditIconKt.EditIcon(composer, changed); return Unit.INSTANCE; });
   /**
    * The adapter constructs a new DeleteIconComposable on every invocation rather than reusing one
    * object; feedLoadingLambda does the same.
    */
   public static final ComposableLambda feedGridLambda = ComposableLambdaKt.composableLambdaInstance(-145547337, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { new DeleteIconComposable().invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda feedCompactLambda = ComposableLambdaKt.composableLambdaInstance(511003673, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { PlayAudioIcon.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda feedFooterLambda = ComposableLambdaKt.composableLambdaInstance(1831664317, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { ViewDetailsIcon.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda feedErrorLambda = ComposableLambdaKt.composableLambdaInstance(1027249052, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { EditIcon2.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda feedLoadingLambda = ComposableLambdaKt.composableLambdaInstance(222833787, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { new DeleteIconComposable().invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda feedSearchLambda = ComposableLambdaKt.composableLambdaInstance(174508127, false, PlayAudioIcon2.INSTANCE);
   public static final ComposableLambda feedTagBarLambda = ComposableLambdaKt.composableLambdaInstance(-1231220677, false, ViewDetailsIconLambda2.sInstance);
   public static final ComposableLambda feedSwipeLambda = ComposableLambdaKt.composableLambdaInstance(320433852, false, EditIconLambda.sInstance);
   /**
    * Builds a new DeleteIconContent per call, a different type from the DeleteIconComposable used
    * above.
    */
   public static final ComposableLambda feedMenuLambda = ComposableLambdaKt.composableLambdaInstance(1872088381, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { new DeleteIconContent().invoke(composer, changed); return Unit.INSTANCE; });
   /**
    * The delete label is fetched through FeedButtonLabelLambdas.Companion each time the block
    * runs, not captured when this field is initialized.
    */
   public static final ComposableLambda feedDialogLambda = ComposableLambdaKt.composableLambdaInstance(-363922274, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FeedButtonLabelLambdas.Companion.getDeleteLabel().invoke(scope, composer, changed); return Unit.INSTANCE; });
   /**
    * Same per-call lookup as feedDialogLambda, forwarding to the cancel label.
    */
   public static final ComposableLambda feedSheetLambda = ComposableLambdaKt.composableLambdaInstance(1035031328, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FeedButtonLabelLambdas.Companion.getCancelLabel().invoke(scope, composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda feedBannerLambda = ComposableLambdaKt.composableLambdaInstance(-988596251, false, DeleteLinkLabel.INSTANCE);
   public static final ComposableLambda feedChipLambda = ComposableLambdaKt.composableLambdaInstance(-1267973330, false, CloseIconContent.INSTANCE);
   public static final ComposableLambda feedPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-581854185, false, ReadButtonContent.INSTANCE);
   public static final ComposableLambda feedDividerLambda = ComposableLambdaKt.composableLambdaInstance(-1233404786, false, LinkItemAlarmLambda.INSTANCE);
   /**
    * Calls OpenLinkButtonContent directly, passing the RowScope receiver through unchanged.
    */
   public static final ComposableLambda feedTrailingLambda = ComposableLambdaKt.composableLambdaInstance(1791946319, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { OpenLinkButtonContentKt.OpenLinkButtonContent(scope, composer, changed); return Unit.INSTANCE; });
}
