/*
 * Builds the contents of a lazy scope. Kinds 0 to 2 add one row per paging item of a link feed,
 * plus a trailing loading row while more items are being appended. Kind 3 adds the fixed sequence
 * of settings rows. Each constructor stores its arguments in the same generic fields, and invoke
 * reads them back with casts chosen by kind, so what a field means depends on which constructor
 * built the object. invoke also casts its single argument to the lazy scope type that its kind
 * expects.
 */
package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.elnodor.presentation.collections.MenuItemsLambda
import com.elnodor.presentation.settings.AboutHeaderItem
import com.elnodor.presentation.settings.AnalyticsHeaderItem
import com.elnodor.presentation.settings.CachedTagsItemContent
import com.elnodor.presentation.settings.ExportHeaderItem
import com.elnodor.presentation.settings.ImportButtonLambda
import com.elnodor.presentation.settings.IntelligenceSectionHeaderItem
import com.elnodor.presentation.settings.LinkCheckHeaderItem
import com.elnodor.presentation.settings.MaintenanceHeaderItem
import com.elnodor.presentation.settings.SecurityItemContent
import com.elnodor.presentation.settings.SettingsLabelLambdas
import com.elnodor.presentation.settings.SyncHeaderItem
import com.elnodor.presentation.settings.TimezoneItemContent
import com.elnodor.presentation.settings.VersionInfoItemLambda
import com.elnodor.presentation.settings.WidgetsHeaderItem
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
import com.elnodor.presentation.settings.ImportBookmarksHandler
import com.elnodor.domain.model.ShaarliLink
import androidx.paging.LoadState.Loading
import app.nav.NavCallbacks
import theme.ThemePreferences

/**
 * Fills the lazy grid and lists of the feed screens and the lazy list of the
 * settings screen; [kind] selects which one is built.
 */
class FeedItemsContent : Lambda<Unit>, Function1<Any?, Unit> {
    /**
     * Chooses the branch in invoke. Only 0, 1 and 2 have their own branches; every other value
     * builds the settings list.
     */
    val kind: Int
    /**
     * Holds the paging source for kinds 0 to 2 and the SettingsViewModel for kind 3.
     */
    val model: Any?
    val viewModel: Any?
    val listState: State<*>
    /**
     * These fields are reused across kinds. extra is the link click callback for the feed kinds
     * but the menu State for settings. onClick is the long-press callback for the feed kinds but
     * the dashboard callbacks for settings.
     */
    val extra: Any?
    val handler: Any?
    val onClick: Function<*>
    /**
     * For the feed kinds these hold the menu, dialog and selection states. For settings they hold
     * the JSON, CSV and HTML export launchers.
     */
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
        // Fixed at 3 so that invoke takes the settings branch. Each assignment below must match
        // the cast applied to that field in that branch.
        kind = 3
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
     * Each cast must match the type the constructor stored in that field, or a ClassCastException
     * is thrown while the lazy scope is being filled. Every branch ends in Unit because the when
     * is the expression body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Unit = when (kind) {
        // Kind 0 fills a staggered grid. items registers count rows, and itemContent is called
        // with each row index from 0 to count minus 1.
        0 -> {
            val scope = p as LazyStaggeredGridScope
            val pagingItems = model as DeadLinksUiState
            val count = pagingItems.itemCount
            scope.items(count, itemContent = FeedItemContentLambda(pagingItems, viewModel as FeedViewModel, extra as (ShaarliLink) -> Unit, onClick as (ShaarliLink) -> Unit, stateA as MutableState<Boolean>, stateB as MutableState<Set<Int>>, listState as State<List<Int>>, handler as (ShaarliLink) -> Unit, context as Context, stateC as MutableState<ShaarliLink?>, feedback as HapticFeedback, 0))
            // The loading row is added after the link rows so it comes last, and only while the
            // append load state is Loading. With an item count of 0 it can be the only row.
            if (pagingItems.loadState.append is Loading) scope.item(content = LoadingItemLambda.loadingItem)
            Unit
        }
        // Kind 1 uses the FeedItemContentLambda overload that takes viewModel last and no kind
        // number, unlike kinds 0 and 2.
        1 -> {
            val scope = p as LazyListScope
            val pagingItems = model as DeadLinksUiState
            val count = pagingItems.itemCount
            scope.items(count, itemContent = FeedItemContentLambda(pagingItems, extra as (ShaarliLink) -> Unit, onClick as (ShaarliLink) -> Unit, stateA as MutableState<Boolean>, stateB as MutableState<Set<Int>>, listState as State<List<Int>>, handler as (ShaarliLink) -> Unit, context as Context, stateC as MutableState<ShaarliLink?>, feedback as HapticFeedback, viewModel as FeedViewModel))
            if (pagingItems.loadState.append is Loading) scope.item { LoadingIndicatorItem2() }
            Unit
        }
        2 -> {
            val scope = p as LazyListScope
            val pagingItems = model as DeadLinksUiState
            val count = pagingItems.itemCount
            // Works the same as kind 0 but builds a plain list, passing 2 as the kind number to
            // FeedItemContentLambda.
            scope.items(count, itemContent = FeedItemContentLambda(pagingItems, viewModel as FeedViewModel, extra as (ShaarliLink) -> Unit, onClick as (ShaarliLink) -> Unit, stateA as MutableState<Boolean>, stateB as MutableState<Set<Int>>, listState as State<List<Int>>, handler as (ShaarliLink) -> Unit, context as Context, stateC as MutableState<ShaarliLink?>, feedback as HapticFeedback, 2))
            if (pagingItems.loadState.append is Loading) scope.item { LoadingIndicatorItem2() }
            Unit
        }
        else -> {
            // In the settings branch, rows appear in the order the item calls are made, so moving
            // a call moves its row on screen.
            val scope = p as LazyListScope
            scope.item { SettingsLabelLambdas.accountHeaderLabel(this) }
            val settingsViewModel = model as SettingsViewModel
            val accountActions = viewModel as NavCallbacks
            scope.item(content = ShaarliAccountItem(settingsViewModel, accountActions))
            scope.item { SettingsLabelLambdas.appearanceHeaderLabel(this) }
            val menuState = extra as State<*>
            val themePreferences = handler as ThemePreferences
            // The menu row receives both listState and menuState together with the theme
            // preferences.
            scope.item(content = MenuItemsLambda(listState, menuState, themePreferences, 4))
            scope.item(content = TimezoneItemContent)
            scope.item(content = SettingsScreenItem(settingsViewModel, 2))
            scope.item(content = CachedTagsItemContent)
            scope.item(content = SettingsScreenItem(settingsViewModel, 3))
            scope.item(content = SecurityItemContent)
            scope.item(content = SettingsScreenItem(settingsViewModel, 4))
            scope.item { IntelligenceSectionHeaderItem.INTELLIGENCE_SECTION_HEADER_ITEM(this) }
            scope.item(content = SettingsScreenItem(settingsViewModel, 5))
            scope.item { WidgetsHeaderItem.instance(this) }
            scope.item { SettingsLabelLambdas.placeholderItem(this) }
            scope.item { AnalyticsHeaderItem(this) }
            val dashboardActions = onClick as NavCallbacks
            scope.item(content = DashboardSettingsItem(dashboardActions))
            scope.item { ExportHeaderItem(this) }
            val exportJsonLauncher = stateA as ImportBookmarksHandler
            scope.item(content = ExportJsonItemLambda(exportJsonLauncher))
            val exportCsvLauncher = stateB as ImportBookmarksHandler
            scope.item(content = ExportCsvItemLambda(exportCsvLauncher))
            val exportHtmlLauncher = stateC as ImportBookmarksHandler
            scope.item { ExportHtmlItem(exportHtmlLauncher)(this) }
            scope.item(content = ImportButtonLambda.instance)
            val importJsonLauncher = context as ImportBookmarksHandler
            scope.item { ImportJsonItem(importJsonLauncher)(this) }
            val importBookmarksLauncher = feedback as ImportBookmarksHandler
            scope.item { ImportBookmarksItem(importBookmarksLauncher)(this) }
            scope.item(content = SyncHeaderItem.instance)
            scope.item(content = SettingsScreenItem(settingsViewModel, 0))
            scope.item(content = MaintenanceHeaderItem)
            scope.item(content = ScannerSettingsItem(settingsViewModel))
            scope.item(content = LinkCheckHeaderItem)
            scope.item(content = SettingsScreenItem(settingsViewModel, 1))
            scope.item(content = AboutHeaderItem)
            scope.item(content = VersionInfoItemLambda.instance)
            Unit
        }
    }

    /**
     * Takes the kind from the caller, which must be 0, 1 or 2. Any other value reaches the
     * settings branch, whose casts do not fit the values stored here.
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
     * Always sets kind 1. It fills the same fields as the other feed constructor, with viewModel
     * taken last.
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
