package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.elnodor.presentation.collections.MenuItemsLambda
import com.elnodor.presentation.settings.ApiKeyFieldLambdas
import com.elnodor.presentation.settings.DashboardSettingsItem
import com.elnodor.presentation.settings.ExportCsvItemLambda
import com.elnodor.presentation.settings.ExportHtmlItem
import com.elnodor.presentation.settings.ExportJsonItemLambda
import com.elnodor.presentation.settings.ImportBookmarksItem
import com.elnodor.presentation.settings.ImportJsonItem
import com.elnodor.presentation.settings.ScannerSettingsItem
import com.elnodor.presentation.settings.SettingsScreenItem
import com.elnodor.presentation.settings.SettingsViewModel
import com.elnodor.presentation.settings.ShaarliAccountItem
import kotlin.jvm.internal.Lambda
import launcher.ImportBookmarksHandler
import app.media.Loading
import app.nav.NavCallbacks
import paging.DeadLinksUiState
import theme.ThemePreferences

/**
 * Fills the lazy grid and lists of the feed screens and the lazy list of the
 * settings screen; [kind] selects which one is built.
 */
class FeedItemsContent : Lambda<Unit>, Function1<Any?, Unit> {
    /**
     * kind picks what invoke builds: 0 a staggered grid of feed items, 1 and 2 feed lists, and any
     * other value the settings list. The settings constructor always sets 3 and the kind 1
     * constructor always sets 1.
     */
    val kind: Int
    /**
     * These fields mean different things per constructor. Each cast in invoke must match what the
     * constructor for that kind stored, or it throws ClassCastException.
     */
    val model: Any?
    val viewModel: Any?
    val listState: State<*>
    val extra: Any?
    val handler: Any?
    val onClick: Function<*>
    val stateA: Any?
    val stateB: Any?
    val stateC: Any?
    val context: Any?
    val feedback: Any?

    constructor(
        settingsViewModel: SettingsViewModel,
        accountActions: NavCallbacks,
        state: State<*>,
        menuState: State<*>,
        themePreferences: ThemePreferences,
        dashboardActions: NavCallbacks,
        exportJsonLauncher: ImportBookmarksHandler,
        exportCsvLauncher: ImportBookmarksHandler,
        exportHtmlLauncher: ImportBookmarksHandler,
        importJsonLauncher: ImportBookmarksHandler,
        importBookmarksLauncher: ImportBookmarksHandler,
    ) : super(1) {
        // Fixed at 3 so invoke takes the else branch and builds the settings list.
        kind = 3
        // Each field stores a settings collaborator whatever its name says. The else branch reads
        // them back with matching casts.
        model = settingsViewModel
        viewModel = accountActions
        listState = state
        extra = menuState
        handler = themePreferences
        onClick = dashboardActions
        stateA = exportJsonLauncher
        stateB = exportCsvLauncher
        stateC = exportHtmlLauncher
        context = importJsonLauncher
        feedback = importBookmarksLauncher
    }

    /**
     * p is the lazy scope: LazyStaggeredGridScope for kind 0 and LazyListScope for the rest.
     * Passing the other scope type throws.
     */
    override fun invoke(p: Any?): Unit = when (kind) {
        0 -> {
            val scope = p as LazyStaggeredGridScope
            val pagingItems = model as DeadLinksUiState
            val count = pagingItems.itemCount
            // One grid item per itemCount. With a count of zero no feed items are added, and only
            // the loading footer can appear.
            scope.items(count, itemContent = composableLambdaInstance(337561030, true, FeedItemContentLambda(pagingItems, viewModel as FeedViewModel, extra as Function1<*, *>, onClick as Function1<*, *>, stateA as MutableState<*>, stateB as MutableState<*>, listState, handler as Function1<*, *>, context as Context, stateC as MutableState<*>, feedback as HapticFeedback, 0)))
            // Added after the items so the footer sits at the end. It appears only while the next
            // page is appending.
            if (pagingItems.loadState.append is Loading) scope.item(null, null, null, FeedButtonDefaults.screenBannerLambda)
            Unit
        }
        1 -> {
            val scope = p as LazyListScope
            val pagingItems = model as DeadLinksUiState
            val count = pagingItems.itemCount
            // This FeedItemContentLambda overload takes the view model last and no kind, unlike
            // kinds 0 and 2.
            scope.items(count, itemContent = composableLambdaInstance(1237420523, true, FeedItemContentLambda(pagingItems, extra as Function1<*, *>, onClick as Function1<*, *>, stateA as MutableState<*>, stateB as MutableState<*>, listState, handler as Function1<*, *>, context as Context, stateC as MutableState<*>, feedback as HapticFeedback, viewModel as FeedViewModel)))
            if (pagingItems.loadState.append is Loading) scope.item(null, null, FeedButtonDefaults.screenChipLambda)
            Unit
        }
        2 -> {
            val scope = p as LazyListScope
            val pagingItems = model as DeadLinksUiState
            val count = pagingItems.itemCount
            scope.items(count, itemContent = composableLambdaInstance(-289783572, true, FeedItemContentLambda(pagingItems, viewModel as FeedViewModel, extra as Function1<*, *>, onClick as Function1<*, *>, stateA as MutableState<*>, stateB as MutableState<*>, listState, handler as Function1<*, *>, context as Context, stateC as MutableState<*>, feedback as HapticFeedback, 2)))
            if (pagingItems.loadState.append is Loading) scope.item(null, null, FeedButtonDefaults.screenPreviewLambda)
            Unit
        }
        else -> {
            // Items are emitted in on-screen order, with each header directly before its section.
            // Moving a header line moves it on screen.
            val scope = p as LazyListScope
            scope.item(null, null, ApiKeyFieldLambdas.accountHeader)
            val settingsViewModel = model as SettingsViewModel
            val accountActions = viewModel as NavCallbacks
            // Each key passed to composableLambdaInstance here differs from the rest. A new item
            // needs its own key.
            scope.item(null, null, composableLambdaInstance(1490202826, true, ShaarliAccountItem(settingsViewModel, accountActions)))
            scope.item(null, null, ApiKeyFieldLambdas.themeHeader)
            val menuState = extra as State<*>
            val themePreferences = handler as ThemePreferences
            scope.item(null, null, composableLambdaInstance(954288776, true, MenuItemsLambda(listState, menuState, themePreferences, 4)))
            scope.item(null, null, ApiKeyFieldLambdas.firstOptionHeader)
            // The second argument of SettingsScreenItem selects a section. Each of 0 to 5 is used
            // exactly once in this list.
            scope.item(null, null, composableLambdaInstance(418374726, true, SettingsScreenItem(settingsViewModel, 2)))
            scope.item(null, null, ApiKeyFieldLambdas.secondOptionHeader)
            scope.item(null, null, composableLambdaInstance(-117539324, true, SettingsScreenItem(settingsViewModel, 3)))
            scope.item(null, null, ApiKeyFieldLambdas.thirdOptionHeader)
            scope.item(null, null, composableLambdaInstance(-653453374, true, SettingsScreenItem(settingsViewModel, 4)))
            scope.item(null, null, ApiKeyFieldLambdas.fourthOptionHeader)
            scope.item(null, null, composableLambdaInstance(1427044903, true, SettingsScreenItem(settingsViewModel, 5)))
            scope.item(null, null, ApiKeyFieldLambdas.dashboardSpacer)
            scope.item(null, null, ApiKeyFieldLambdas.dashboardHeader)
            scope.item(null, null, ApiKeyFieldLambdas.dashboardHint)
            val dashboardActions = onClick as NavCallbacks
            scope.item(null, null, composableLambdaInstance(355216803, true, DashboardSettingsItem(dashboardActions)))
            scope.item(null, null, ApiKeyFieldLambdas.exportHeader)
            // The five launchers are read back in the order the settings constructor stored them:
            // stateA, stateB, stateC, context, feedback.
            val exportJsonLauncher = stateA as ImportBookmarksHandler
            scope.item(null, null, composableLambdaInstance(-180697247, true, ExportJsonItemLambda(exportJsonLauncher)))
            val exportCsvLauncher = stateB as ImportBookmarksHandler
            scope.item(null, null, composableLambdaInstance(1698829376, true, ExportCsvItemLambda(exportCsvLauncher)))
            val exportHtmlLauncher = stateC as ImportBookmarksHandler
            scope.item(null, null, composableLambdaInstance(-716611297, true, ExportHtmlItem(exportHtmlLauncher)))
            scope.item(null, null, ApiKeyFieldLambdas.importHeader)
            val importJsonLauncher = context as ImportBookmarksHandler
            scope.item(null, null, composableLambdaInstance(-437171928, true, ImportJsonItem(importJsonLauncher)))
            val importBookmarksLauncher = feedback as ImportBookmarksHandler
            scope.item(null, null, composableLambdaInstance(1442354695, true, ImportBookmarksItem(importBookmarksLauncher)))
            scope.item(null, null, ApiKeyFieldLambdas.fifthOptionHeader)
            scope.item(null, null, composableLambdaInstance(906440645, true, SettingsScreenItem(settingsViewModel, 0)))
            scope.item(null, null, ApiKeyFieldLambdas.scannerHeader)
            scope.item(null, null, composableLambdaInstance(370526595, true, ScannerSettingsItem(settingsViewModel)))
            scope.item(null, null, ApiKeyFieldLambdas.sixthOptionHeader)
            scope.item(null, null, composableLambdaInstance(-165387455, true, SettingsScreenItem(settingsViewModel, 1)))
            scope.item(null, null, ApiKeyFieldLambdas.footerSpacer)
            scope.item(null, null, ApiKeyFieldLambdas.footer)
            Unit
        }
    }

    /**
     * Used for kinds 0 and 2. The caller's kind is stored unchanged, so any value other than 0, 1
     * or 2 falls into the settings branch.
     */
    constructor(
        pagingItems: DeadLinksUiState,
        viewModel: FeedViewModel,
        onLinkClick: Function1<*, *>,
        onLinkLongPress: Function1<*, *>,
        menuState: MutableState<*>,
        dialogState: MutableState<*>,
        pinnedIds: State<*>,
        onTagClick: Function1<*, *>,
        context: Context,
        selectionState: MutableState<*>,
        hapticFeedback: HapticFeedback,
        kind: Int,
    ) : super(1) {
        this.kind = kind
        model = pagingItems
        this.viewModel = viewModel
        extra = onLinkClick
        // onClick holds the long-press callback and extra holds the click callback. invoke passes
        // extra first, then onClick.
        onClick = onLinkLongPress
        stateA = menuState
        stateB = dialogState
        listState = pinnedIds
        handler = onTagClick
        this.context = context
        stateC = selectionState
        feedback = hapticFeedback
    }

    /**
     * Kind 1 constructor. The parameters match the other feed constructor except for order, with
     * viewModel last.
     */
    constructor(
        pagingItems: DeadLinksUiState,
        onLinkClick: Function1<*, *>,
        onLinkLongPress: Function1<*, *>,
        menuState: MutableState<*>,
        dialogState: MutableState<*>,
        pinnedIds: State<*>,
        onTagClick: Function1<*, *>,
        context: Context,
        selectionState: MutableState<*>,
        hapticFeedback: HapticFeedback,
        viewModel: FeedViewModel,
    ) : super(1) {
        kind = 1
        model = pagingItems
        extra = onLinkClick
        onClick = onLinkLongPress
        stateA = menuState
        stateB = dialogState
        listState = pinnedIds
        handler = onTagClick
        this.context = context
        stateC = selectionState
        feedback = hapticFeedback
        this.viewModel = viewModel
    }
}
