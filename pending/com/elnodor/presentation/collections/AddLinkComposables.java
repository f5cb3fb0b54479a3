/*
 * Holds, as static constants, the composable lambdas that the collections screens reuse. Each
 * field wraps one content block in a ComposableLambda once, when the class is first loaded, so
 * every caller shares that wrapper instead of building a new one per composition. Dialog parts
 * come from CollectionsDialogLambda members and sheet parts from CollectionsSheetLambda members.
 * The other fields use singletons, getters or new objects.
 */
package com.elnodor.presentation.collections;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract, with only static fields, so it acts purely as a holder and cannot be instantiated
 * directly.
 */
public abstract class AddLinkComposables {
   /**
    * Each call passes a fixed integer key, the tracking flag false, and the block to wrap. All
    * keys in this class differ from one another.
    */
   public static final ComposableLambda collectionsTitle = ComposableLambdaKt.composableLambdaInstance(1341344338, false, new CollectionsTitle());
   public static final ComposableLambda backArrowIcon = ComposableLambdaKt.composableLambdaInstance(-1616752079, false, BackArrowIconContent.INSTANCE);
   public static final ComposableLambda addIconButton = ComposableLambdaKt.composableLambdaInstance(-1660037120, false, CollectionsAddIconLambdaKt.getCollectionsAddIconLambda());
   public static final ComposableLambda addIconPlain = ComposableLambdaKt.composableLambdaInstance(1480209257, false, CollectionsAddIconPlainKt.getCollectionsAddIconPlain());
   public static final ComposableLambda dialogTitle = ComposableLambdaKt.composableLambdaInstance(-1416752012, false, CollectionsDialogLambda.TITLE);
   public static final ComposableLambda dialogText = ComposableLambdaKt.composableLambdaInstance(1019807222, false, CollectionsDialogLambda.TEXT);
   public static final ComposableLambda sheetHeader = ComposableLambdaKt.composableLambdaInstance(-601805253, false, CollectionsSheetLambda.HEADER);
   public static final ComposableLambda moreOptionsIcon = ComposableLambdaKt.composableLambdaInstance(10439387, false, MoreOptionsIconLambdaKt.getMoreOptionsIconLambda());
   public static final ComposableLambda detectedTaskRow = ComposableLambdaKt.composableLambdaInstance(2024005440, false, DetectedTaskRow.INSTANCE);
   public static final ComposableLambda linkCheckResult = ComposableLambdaKt.composableLambdaInstance(-1509384777, false, LinkCheckResult.INSTANCE);
   public static final ComposableLambda todoWrite = ComposableLambdaKt.composableLambdaInstance(2086282196, false, TodoWriteCallable.INSTANCE);
   public static final ComposableLambda dialogConfirm = ComposableLambdaKt.composableLambdaInstance(2018165808, false, CollectionsDialogLambda.CONFIRM);
   public static final ComposableLambda sheetTitle = ComposableLambdaKt.composableLambdaInstance(924263514, false, CollectionsSheetLambda.TITLE);
   public static final ComposableLambda sheetBody = ComposableLambdaKt.composableLambdaInstance(-1891417725, false, CollectionsSheetLambda.BODY);
   public static final ComposableLambda sheetFooter = ComposableLambdaKt.composableLambdaInstance(1810016521, false, CollectionsSheetLambda.FOOTER);
   /**
    * Like collectionsTitle, this builds a new content object rather than reusing a shared
    * instance, yet still only once, at class load.
    */
   public static final ComposableLambda addIcon = ComposableLambdaKt.composableLambdaInstance(45290707, false, new AddIconContent());
   public static final ComposableLambda removeIcon = ComposableLambdaKt.composableLambdaInstance(-395304707, false, RemoveIconContent.INSTANCE);
}
