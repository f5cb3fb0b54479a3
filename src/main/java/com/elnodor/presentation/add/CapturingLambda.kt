/*
 * Implements a single two-argument function object whose body is picked by an integer variant, so
 * many separate Compose content blocks and one paging callback can share one class. In the
 * composable branches, arg1 is the running Composer and arg2 an Int of change flags. The captured
 * first and second values are cast to whatever that branch needs: State holders, NavCallbacks,
 * view models, UI state, Glance objects or back stack entries. Most composable branches run in the
 * same order: skip when the flags and composer allow it, open a trace section, wrap child content
 * with composableLambda, compose a Material 3 or Glance component, then close the trace. Variant
 * 16 instead takes two objects of type t4.s_2 as arguments and a LoadType and optional hint as
 * captures. A variant built with capture types its branch does not expect fails with a
 * ClassCastException at the first cast.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elnodor.presentation.add

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.elnodor.presentation.auth.MutableStateLambda
import com.elnodor.presentation.collections.CollectionsScreenLambdas
import com.elnodor.presentation.collections.OptionClickAction
import com.elnodor.presentation.collections.OptionItem
import com.elnodor.presentation.dashboard.DashboardScreenComposables as DashboardScreenLambdas
import com.elnodor.presentation.dashboard.DashboardViewModel
import com.elnodor.presentation.dashboard.DashboardViewModelLambda
import com.elnodor.presentation.edit.EditLinkTitle
import com.elnodor.presentation.reader.ReaderModeScreenLambdas
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.settings.SettingsScreenLambdas
import com.elnodor.presentation.tags.TagsScreenLambdas
import com.elnodor.presentation.tags.TagsViewModel
import com.elnodor.presentation.todo.BrainDumpButtonLabel
import com.elnodor.presentation.todo.BrainDumpState as BrainDumpUiState
import com.elnodor.presentation.todo.EditTodoSaveIcon
import com.elnodor.presentation.todo.EditTodoDialogUiState as EditTodoUiState
import kotlin.jvm.internal.Lambda
import app.media.g2_2
import app.nav.NavCallbacks
import androidx.compose.runtime.currentComposer
import com.elnodor.presentation.add.SwitchLambda as SingleCaptureLambda
import com.elnodor.presentation.tags.TagsViewModelAction
import a.b
import a.c

/**
 * Two-argument lambda shared by several composables; [variant] selects the body,
 * [first] and [second] are the captured values it works on.
 */
class CapturingLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Maps its arguments onto the primary constructor, with the given function becoming the second
     * capture, so (x, f, 0, 13) builds the same object as CapturingLambda(13, x, f).
     */
    constructor(first: Any?, function: Function<*>, flags: Int, variant: Int) : this(variant, first, function)

    /**
     * No work is shared before the dispatch: each branch does its own casts of arg1, arg2, first
     * and second, and every branch returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            0 -> {
                // arg1 must be the Composer running this content and arg2 a Number holding the
                // change flags; every branch except 16 expects this pair.
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // Masking with 0xb keeps bits 0, 1 and 3, and a masked value of 2 means the caller
                // reports no change, so a composer that permits skipping reuses this group's
                // earlier output. For example, changed = 2 or 6 both mask to 2 and may skip, while
                // changed = 1 or 3 forces the body to run.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The start and end trace calls are each guarded, so building the event key
                    // and name costs nothing when no trace is running.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1255163275, changed, -1,
                            "com.elnodor.presentation.add.AddLinkScreen.<anonymous>.<anonymous> (AddLinkScreen.kt:158)",
                        )
                    }
                    // composableLambda keeps one lambda per key in the composition and refreshes
                    // its captured block, so TopAppBar gets the same title instance across
                    // recompositions while AddLinkTitle still holds the State from first.
                    val title = composableLambda(composer, -423894961, true, AddLinkTitle(first as State<*>))
                    // Here second must be NavCallbacks, wrapped as selector 0 of SwitchLambda;
                    // other branches wrap the same kind of capture with selectors 1, 3 and 4.
                    val navigationIcon = composableLambda(
                        composer, 2012664273, true,
                        SingleCaptureLambda(second as NavCallbacks, 0),
                    )
                    val defaults = TopAppBarDefaults
                    val theme = MaterialTheme
                    // The container colour is the theme background at alpha 0.9 instead of fully
                    // opaque, and the title uses onBackground so it contrasts with that
                    // background.
                    composer.compose { TopAppBar(
                        { title(currentComposer, 0) }, navigationIcon = { navigationIcon(currentComposer, 0) },
                        colors = defaults.topAppBarColors(
                            containerColor = theme.colorScheme.background.copy(alpha = 0.9f),
                            titleContentColor = theme.colorScheme.onBackground,
                        ),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // first must be a List of option strings and second the MutableState shared by the
            // click action of every row; each string becomes one OptionItem.
            1 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1399885673, changed, -1,
                            "com.elnodor.presentation.collections.CollectionDialogContent.<anonymous>.<anonymous>.<anonymous> (CollectionsScreen.kt:692)",
                        )
                    }
                    val options = first as List<*>
                    val selection = second as MutableState<*>
                    for (option in options as Iterable<String>) {
                        // A replaceable group is opened and closed on every pass, so each option
                        // gets its own slot and one row's remembered action is never read by the
                        // next row.
                        composer.startReplaceableGroup(768663429)
                        // Bitwise or is used instead of || so both changed calls always run and
                        // the composer records the current selection and option. The action is
                        // rebuilt when either of them differs from the last composition.
                        val invalid = composer.changed(selection) or composer.changed(option)
                        var remembered = composer.rememberedValue()
                        // Composer.Empty marks a slot with nothing remembered yet, so the first
                        // composition of a row always creates its OptionClickAction even though
                        // nothing reported a change.
                        if (invalid || remembered === Composer.Empty) {
                            remembered = OptionClickAction(option, selection, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceableGroup()
                        // The row is composed after its group has closed, using the click action
                        // that was remembered or rebuilt above.
                        composer.compose { OptionItem(option, onClick) }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            784120206, changed, -1,
                            "com.elnodor.presentation.collections.CollectionsScreen.<anonymous>.<anonymous> (CollectionsScreen.kt:54)",
                        )
                    }
                    // The title comes ready-made from CollectionsScreenLambdas, while the
                    // navigation icon and actions are wrapped per composition key.
                    val title = CollectionsScreenLambdas.title
                    val navigationIcon = composableLambda(
                        composer, 1694000852, true,
                        SingleCaptureLambda(first as NavCallbacks, 1),
                    )
                    // second must be the MutableState that MutableStateLambda's selector 1
                    // receives for the actions slot.
                    val actions = composableLambda(
                        composer, -1072608579, true,
                        MutableStateLambda(second as MutableState<*>, 1),
                    )
                    val defaults = TopAppBarDefaults
                    val theme = MaterialTheme
                    composer.compose { TopAppBar(
                        title, navigationIcon = { navigationIcon(currentComposer, 0) }, actions = { actions(currentComposer, 0) },
                        colors = defaults.topAppBarColors(
                            containerColor = theme.colorScheme.background.copy(alpha = 0.9f),
                            titleContentColor = theme.colorScheme.onBackground,
                        ),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // first is the NavCallbacks for the navigation icon and second the DashboardViewModel
            // passed to the actions content.
            3 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1478931749, changed, -1,
                            "com.elnodor.presentation.dashboard.DashboardScreen.<anonymous> (DashboardScreen.kt:34)",
                        )
                    }
                    val navigationIcon = composableLambda(composer, 1097831019, true, SingleCaptureLambda(first as NavCallbacks, 3))
                    val actions = composableLambda(
                            composer, 1411137108, true,
                            DashboardViewModelLambda(second as DashboardViewModel, 0),
                        )
                    // No colors argument is passed here, so this bar uses TopAppBar's default
                    // colours instead of the translucent background used in variants 0, 2 and 4.
                    composer.compose { TopAppBar(
                        DashboardScreenLambdas.title, navigationIcon = { navigationIcon(currentComposer, 0) }, actions = { actions(currentComposer, 0) },
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Variant 4 has the same shape as variant 0, with EditLinkTitle in place of
            // AddLinkTitle; first is the title State and second the NavCallbacks.
            4 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1791834485, changed, -1,
                            "com.elnodor.presentation.edit.EditLinkScreen.<anonymous>.<anonymous> (EditLinkScreen.kt:114)",
                        )
                    }
                    val title = composableLambda(composer, -618318023, true, EditLinkTitle(first as State<*>))
                    val navigationIcon = composableLambda(
                        composer, -372510149, true,
                        SingleCaptureLambda(second as NavCallbacks, 4),
                    )
                    val defaults = TopAppBarDefaults
                    val theme = MaterialTheme
                    composer.compose { TopAppBar(
                        { title(currentComposer, 0) }, navigationIcon = { navigationIcon(currentComposer, 0) },
                        colors = defaults.topAppBarColors(
                            containerColor = theme.colorScheme.background.copy(alpha = 0.9f),
                            titleContentColor = theme.colorScheme.onBackground,
                        ),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            5 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1377252538, changed, -1,
                            "com.elnodor.presentation.reader.ReaderModeScreen.<anonymous> (ReaderModeScreen.kt:271)",
                        )
                    }
                    // The click handler is a fresh n_2 with selector 20, built each time this
                    // branch runs from the ReaderModeViewModel in first and the MutableState in
                    // second. The button label comes from ReaderModeScreenLambdas.
                    composer.compose { TextButton(
                        androidx.navigation.n_2(20, first as ReaderModeViewModel, second as MutableState<*>),
                        content =
                        ReaderModeScreenLambdas.buttonLabel,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            6 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // These casts run before the skip check, so a wrong capture type fails even on a
                // pass that would otherwise be skipped.
                val action = second as androidx.navigation.n_2
                val state = first as MutableState<*>
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            323440308, changed, -1,
                            "com.elnodor.presentation.settings.ShaarliAccountItem.<anonymous> (SettingsScreen.kt:552)",
                        )
                    }
                    composer.startReplaceableGroup(987583968)
                    // changed compares the state by equality and changedInstance compares the
                    // action by identity, so an equal but distinct action object still causes the
                    // handler to be rebuilt.
                    val invalid = composer.changed(state) or composer.changedInstance(action)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        // Remembering the n_2 handler with selector 26 keeps one onClick instance
                        // for TextButton until the state or the action changes.
                        remembered = androidx.navigation.n_2(26, action, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    composer.compose { TextButton(
                        onClick,
                        content = SettingsScreenLambdas.accountButtonLabel,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            7 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1819935743, changed, -1,
                            "com.elnodor.presentation.tags.TagsScreen.<anonymous>.<anonymous>.<anonymous> (TagsScreen.kt:90)",
                        )
                    }
                    // The State in first must hold a String: non-empty text shows the clear
                    // IconButton, and empty text composes nothing in this slot.
                    if (((first as State<*>).value as String).length > 0) {
                        // The click handler is a new TagsViewModelAction with selector 9 around
                        // the TagsViewModel in second.
                        composer.compose { IconButton(
                            TagsViewModelAction(second as TagsViewModel, 9),
                            content = TagsScreenLambdas.clearIcon,
                        ) }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            8 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // The BrainDumpState is cast before the skip check, and both the label and the
                // enabled rule read it.
                val state = second as BrainDumpUiState
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1716686079, changed, -1,
                            "com.elnodor.presentation.todo.BrainDumpDialog.<anonymous> (TodoScreen.kt:1645)",
                        )
                    }
                    val label = composableLambda(composer, 1789393660, true, BrainDumpButtonLabel(state))
                    // first is the click handler. As an example, isAnalyzing false with some
                    // inputText enables the button, while empty inputText or isAnalyzing true
                    // disables it.
                    composer.compose { TextButton(
                        first as () -> Unit, enabled = !state.isAnalyzing && !state.inputText.isEmpty(),
                        content = { label(currentComposer, 0) },
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            9 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val state = second as EditTodoUiState
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -457314643, changed, -1,
                            "com.elnodor.presentation.todo.EditTodoDialog.<anonymous>.<anonymous>.<anonymous> (TodoScreen.kt:698)",
                        )
                    }
                    // The save icon is built from the same EditTodoDialogUiState that decides
                    // enablement.
                    val icon = composableLambda(composer, -1732532534, true, EditTodoSaveIcon(state))
                    // isBlank also rejects whitespace-only content, so content of three spaces
                    // keeps save disabled, which is stricter than the isEmpty test in variant 8.
                    composer.compose { IconButton(
                        first as () -> Unit, enabled = !state.isSaving && !state.content.isBlank(),
                        content = { icon(currentComposer, 0) },
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            10 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // This branch has no skip check or tracing, so it always composes: GlanceTheme
                // gets the ColorProviders from first and calls the content function in second with
                // change flags 0.
                composer.compose { androidx.glance.GlanceTheme(first as androidx.glance.color.ColorProviders) { (second as Function2<Composer, Int, Any?>)(currentComposer, 0) } }
                return Unit
            }
            11 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val context = first as Context
                val session = second as q1.m_2
                // The mask here is 3 rather than 0xb, so only bits 0 and 1 decide skipping:
                // changed = 2 or 6 mask to 2 and may skip, while changed = 3 runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1784282257, changed, -1,
                            "androidx.glance.appwidget.AppWidgetSession.provideGlance.<anonymous> (AppWidgetSession.kt:110)",
                        )
                    }
                    // The captured Context becomes LocalContext and session.e becomes
                    // LocalGlanceId for everything composed inside content.
                    val contextValue = androidx.glance.LocalContext.provides(context)
                    val glanceIdValue = androidx.glance.LocalGlanceId.provides(session.e)
                    val optionsLocal = androidx.glance.appwidget.LocalAppWidgetOptions
                    // A null from session.j is replaced by Bundle.EMPTY below, so
                    // LocalAppWidgetOptions always provides a non-null Bundle.
                    val options = session.j.value as Bundle?
                    val content = composableLambda(composer, 1688971311, true, q1.k(session, context))
                    // All four locals, including LocalSize from session.i, are provided in one
                    // CompositionLocalProvider, so the content built from q1.k sees them together.
                    composer.compose { CompositionLocalProvider(
                        *arrayOf(
                            contextValue, glanceIdValue,
                            optionsLocal.provides(if (options == null) Bundle.EMPTY else options),
                            androidx.glance.LocalSize.provides(session.i.value),
                        ),
                        content = { content(currentComposer, 0) },
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            12 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // Delegates straight to a.a_2.b with the GlanceModifier and WidgetContent from the
                // captures and the fixed flag value 1, with no skip check.
                a.a_2.b(first as androidx.glance.GlanceModifier, second as WidgetContent, composer, 1)
                return Unit
            }
            13 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1748368075, changed, -1,
                            "androidx.glance.appwidget.lazy.applyListScope.<anonymous> (LazyList.kt:123)",
                        )
                    }
                    // first holds pairs of an optional Long id and a three-argument content
                    // function, and second is the Alignment shared by every item.
                    val items = first as ArrayList<*>
                    val alignment = second as androidx.glance.layout.Alignment
                    items.forEachIndexed { index, item ->
                        val pair = item as Pair<*, *>
                        val itemId = pair.first as Long?
                        val content = pair.second as Function3<*, *, *, *>
                        // Long.MIN_VALUE is treated like a missing id and falls through to the
                        // implicit ids. For example, ids null, 42 and Long.MIN_VALUE at indexes 0
                        // to 2 yield -4611686018427387904, 42 and -4611686018427387906.
                        val explicitId = if (itemId == null || itemId != Long.MIN_VALUE) itemId else null
                        // Items without an explicit id get ids counting down from the reserved range
                        val id = explicitId ?: (-4611686018427387904L - index)
                        // Only an implicit id can equal Long.MIN_VALUE, because an explicit one
                        // was turned into null above; that case throws IllegalStateException
                        // instead of passing the id on.
                        if (id == Long.MIN_VALUE) {
                            throw IllegalStateException("Implicit list item ids exhausted.")
                        }
                        // Each item is emitted with its id, the shared alignment and its content
                        // wrapped as selector 21 of SwitchLambda, using the same composableLambda
                        // key on every pass.
                        a.a_2.c(
                            id, alignment,
                            composableLambda(composer, -163738694, true, SingleCaptureLambda(content, 21)),
                            composer, 384,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Runs the q content of the s4.k object in first for the NavBackStackEntry in second,
            // with the fixed flag value 8.
            14 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -497631156, changed, -1,
                            "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous>.<anonymous> (DialogHost.kt:66)",
                        )
                    }
                    (first as s4.k).q.invoke(second as NavBackStackEntry, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // The entry is cast before the skip check, and its destination must be an s4.g_2,
            // whose p content receives the AnimatedContentScope from second, the entry and flags
            // 72.
            15 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                val entry = first as NavBackStackEntry
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1425390790, changed, -1,
                            "androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:306)",
                        )
                    }
                    val destination = entry.destination
                    (destination as s4.g_2).p.invoke(second as AnimatedContentScope, entry, composer, 72)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // Variant 16 does no composition: arg1 is prependHint, arg2 is appendHint, first is a
            // paging LoadType and second an optional hint.
            16 -> {
                val prependHint = arg1 as t4.s_2
                val appendHint = arg2 as t4.s_2
                val hint = second as g2_2?
                if (first as androidx.paging.LoadType == androidx.paging.LoadType.PREPEND) {
                    // Only PREPEND updates prependHint; every other LoadType, REFRESH and APPEND
                    // alike, updates appendHint.
                    prependHint.a = hint
                    // A null hint still overwrites field a, clearing the stored hint, but nothing
                    // is passed to tryEmit on b.
                    if (hint != null) {
                        prependHint.b.tryEmit(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.tryEmit(hint)
                    }
                }
                return Unit
            }
            else -> {
                // Default branch for every variant above 16 and every negative one; it has no skip
                // check and delegates to xd.d_2.b with the fixed flag value 3073.
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                xd.d_2.b(first as androidx.glance.GlanceModifier, second as Function3<*, *, *, *>, composer, 3073)
                return Unit
            }
        }
    }
}
