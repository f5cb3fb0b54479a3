/*
 * Holds forty-two shared composable wrappers, each built once during class initialization from an
 * integer key, an untracked flag and a block that already sits in a static field of another class
 * in this package. Callers read these public fields instead of wrapping a block again on every
 * composition, so each field yields the same object for the life of the process. What each block
 * draws is decided by its own class; this one only keeps the references.
 */
package com.elnodor.presentation.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.elnodor.presentation.settings.SettingsLambdaHolders.CachedTagsItemContent;
import com.elnodor.presentation.settings.SettingsLambdaHolders.SaveButtonLabel;
import com.elnodor.presentation.settings.SettingsLambdaHolders.SaveTextButtonContent;
import com.elnodor.presentation.settings.SettingsLambdaHolders.SecurityItemContent;
import com.elnodor.presentation.settings.SettingsLambdaHolders.TimezoneItemContent;

/**
 * Abstract only so it cannot be instantiated; every member is a static final field, so adding an
 * entry means adding one more field with a key of its own.
 */
public abstract class ApiKeyFieldLambdas {
  /**
   * The first argument is the group key Compose uses to tell this lambda's content apart in the
   * slot table, so each field carries a distinct value and a new field should not reuse one; false
   * leaves the wrapper untracked, which suits one created once outside any composition.
   */
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1037548902, false,
      BrainDumpState.headerLabel);

  /**
   * Reading any field runs all forty-two initializers, and if loading one of the referenced block
   * classes fails, the whole class fails to initialize and every later read fails too.
   */
  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1659767449, false,
      BackIconLambda.instance);

  /**
   * Together with lambda4, lambda10, lambda24, lambda25, lambda28 and lambda33, this field reads
   * from SettingsLabelLambdas, so renaming a member there breaks all seven.
   */
  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1940510751, false,
      SettingsLabelLambdas.accountHeaderLabel);

  public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-925237847, false,
      SettingsLabelLambdas.appearanceHeaderLabel);

  /**
   * These three take their blocks from nested classes of SettingsLambdaHolders, imported at the
   * top, rather than from top-level classes of this package.
   */
  public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1461151897, false,
      TimezoneItemContent.instance);

  public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1997065947, false,
      CachedTagsItemContent.instance);

  public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1761987299, false,
      SecurityItemContent.instance);

  public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-452481720, false,
      IntelligenceSectionHeaderItem.INTELLIGENCE_SECTION_HEADER_ITEM);

  public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-988395770, false,
      WidgetsHeaderItem.instance);

  public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(891130853, false,
      SettingsLabelLambdas.placeholderItem);

  public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1524309820, false,
      AnalyticsHeaderItem.instance);

  public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-2060223870, false,
      ExportHeaderItem.instance);

  public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1978268745, false,
      ImportButtonLambda.instance);

  public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-973085978, false,
      SyncHeaderItem.instance);

  public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1509000028, false,
      MaintenanceHeaderItem.INSTANCE);

  public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-2044914078,
      false, LinkCheckHeaderItem.INSTANCE);

  public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(1714139168, false,
      AboutHeaderItem.INSTANCE);

  public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(114051914, false,
      VersionInfoItemLambda.instance);

  /**
   * Together with lambda1, lambda20, lambda21, lambda26, lambda27, lambda29 to lambda31 and
   * lambda39, this field reads from BrainDumpState, so ten wrappers depend on that one class.
   */
  public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-1113749910, false,
      BrainDumpState.inputHint);

  public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(28597675, false,
      BrainDumpState.saveLabel);

  public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-163645293, false,
      BrainDumpState.clearLabel);

  public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(1785507336, false,
      LogoutButtonLambda.instance);

  public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-1490281848, false,
      SaveButtonLabel.instance);

  public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(200690673, false,
      SettingsLabelLambdas.logoutLabel);

  public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(1103611251, false,
      SettingsLabelLambdas.cancelLabel);

  public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(2129281464, false,
      BrainDumpState.emptyMessage);

  public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(433258105, false,
      BrainDumpState.retryLabel);

  public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(1581002334, false,
      SettingsLabelLambdas.okLabel);

  public static final ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(49529527, false,
      BrainDumpState.infoText);

  public static final ComposableLambda lambda30 = ComposableLambdaKt.composableLambdaInstance(-1326945803, false,
      BrainDumpState.errorText);

  public static final ComposableLambda lambda31 = ComposableLambdaKt.composableLambdaInstance(-668562924, false,
      BrainDumpState.loadingText);

  public static final ComposableLambda lambda32 = ComposableLambdaKt.composableLambdaInstance(-744751556, false,
      SaveTextButtonContent.instance);

  public static final ComposableLambda lambda33 = ComposableLambdaKt.composableLambdaInstance(-1809329444, false,
      SettingsLabelLambdas.closeLabel);

  public static final ComposableLambda lambda34 = ComposableLambdaKt.composableLambdaInstance(-825599901, false,
      HiddenTagsLabelLambda.instance);

  public static final ComposableLambda lambda35 = ComposableLambdaKt.composableLambdaInstance(1242497811, false,
      HiddenTagsInfoLambda.INSTANCE);

  public static final ComposableLambda lambda36 = ComposableLambdaKt.composableLambdaInstance(-1595541768, false,
      SurfaceItemLambda.INSTANCE);

  public static final ComposableLambda lambda37 = ComposableLambdaKt.composableLambdaInstance(-666980369, false,
      SystemTagsItemLambda.INSTANCE);

  public static final ComposableLambda lambda38 = ComposableLambdaKt.composableLambdaInstance(805298224, false,
      HiddenTagsItemLambda.INSTANCE);

  public static final ComposableLambda lambda39 = ComposableLambdaKt.composableLambdaInstance(1784608526, false,
      BrainDumpState.successText);

  /**
   * The last three wrap the ErrorState, LoadingState and ContentState blocks, so code that
   * switches between those states reuses the same three wrapper objects instead of allocating new
   * ones.
   */
  public static final ComposableLambda lambda40 = ComposableLambdaKt.composableLambdaInstance(-1758621913, false,
      ErrorState.instance);

  public static final ComposableLambda lambda41 = ComposableLambdaKt.composableLambdaInstance(51791427, false,
      LoadingState.instance);

  public static final ComposableLambda lambda42 = ComposableLambdaKt.composableLambdaInstance(1365452196, false,
      ContentState.instance);
}
