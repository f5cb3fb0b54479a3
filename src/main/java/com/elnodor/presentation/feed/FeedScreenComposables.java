/*
 * Holds screen-level Compose lambda singletons for the feed, each created once at class
 * initialization from a fixed integer key, tracked set to false, and a block. Blocks come in three
 * shapes: (Composer, Integer), (RowScope, Composer, Integer) for button labels, and
 * (LazyItemScope, Composer, Integer) for loading items. Fields either store an existing instance
 * directly or an adapter that forwards its arguments unchanged and returns Unit.INSTANCE.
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
public abstract class FeedScreenComposables {
   /**
    * Looks up the view-all label through FeedButtonLabelLambdas.Companion on each invocation, so
    * the field stores only the forwarding adapter.
    */
   public static final ComposableLambda screenHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1423090358, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FeedButtonLabelLambdas.Companion.getViewAllLabel().invoke(scope, composer, changed); return Unit.INSTANCE; });
   /**
    * Secondary view-all label, fetched the same per-call way.
    */
   public static final ComposableLambda screenEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1029127691, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FeedButtonLabelLambdas.Companion.getViewAllSecondaryLabel().invoke(scope, composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenItemLambda = ComposableLambdaKt.composableLambdaInstance(561223735, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { TitleTextLambdaKt.TitleTextLambda(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenGridLambda = ComposableLambdaKt.composableLambdaInstance(935282045, false, ExitSelectionIcon.INSTANCE);
   public static final ComposableLambda screenCompactLambda = ComposableLambdaKt.composableLambdaInstance(10919380, false, MenuIconLambda.INSTANCE);
   public static final ComposableLambda screenFooterLambda = ComposableLambdaKt.composableLambdaInstance(-97754596, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { CancelSelectionIconLambda.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenErrorLambda = ComposableLambdaKt.composableLambdaInstance(1696264137, false, RefreshIconContent.INSTANCE);
   /**
    * Unlike the adapters, getInstance() runs once, at class initialization, and its result is the
    * stored block.
    */
   public static final ComposableLambda screenLoadingLambda = ComposableLambdaKt.composableLambdaInstance(1323754118, false, FilterIconComposable.Companion.getInstance());
   public static final ComposableLambda screenSearchLambda = ComposableLambdaKt.composableLambdaInstance(226756519, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { ResetFiltersRowKt.ResetFiltersRow(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenTagBarLambda = ComposableLambdaKt.composableLambdaInstance(-1030645598, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { ClearFilterIconKt.ClearFilterIcon(composer, changed); return Unit.INSTANCE; });
   /**
    * A new SearchIconComposable is made per invocation; screenMenuLambda does the same with
    * CloseIconComposable.
    */
   public static final ComposableLambda screenSwipeLambda = ComposableLambdaKt.composableLambdaInstance(2081298640, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { new SearchIconComposable().invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenMenuLambda = ComposableLambdaKt.composableLambdaInstance(595321491, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { new CloseIconComposable().invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenDialogLambda = ComposableLambdaKt.composableLambdaInstance(755145674, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { AddLinkIcon.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenSheetLambda = ComposableLambdaKt.composableLambdaInstance(-792044720, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> { RefreshIcon.INSTANCE.invoke(composer, changed); return Unit.INSTANCE; });
   /**
    * LoadingItemLambda.loadingItem is read once, when this class initializes.
    */
   public static final ComposableLambda screenBannerLambda = ComposableLambdaKt.composableLambdaInstance(-1829488494, false, LoadingItemLambda.loadingItem);
   /**
    * screenChipLambda and screenPreviewLambda forward to the same LoadingIndicatorItem2 function
    * and differ only in key, so both draw the same item.
    */
   public static final ComposableLambda screenChipLambda = ComposableLambdaKt.composableLambdaInstance(-1103165031, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { LoadingIndicatorItem2Kt.LoadingIndicatorItem2(scope, composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1664598170, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { LoadingIndicatorItem2Kt.LoadingIndicatorItem2(scope, composer, changed); return Unit.INSTANCE; });
   /**
    * The close label here and the close-secondary label in screenFallbackLambda use the same
    * per-call lookup as the view-all labels.
    */
   public static final ComposableLambda screenDividerLambda = ComposableLambdaKt.composableLambdaInstance(-995503113, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FeedButtonLabelLambdas.Companion.getCloseLabel().invoke(scope, composer, changed); return Unit.INSTANCE; });
   public static final ComposableLambda screenTrailingLambda = ComposableLambdaKt.composableLambdaInstance(985783440, false, TrailingContentLambda.INSTANCE);
   public static final ComposableLambda screenFallbackLambda = ComposableLambdaKt.composableLambdaInstance(-526826386, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { FeedButtonLabelLambdas.Companion.getCloseSecondaryLabel().invoke(scope, composer, changed); return Unit.INSTANCE; });
}
