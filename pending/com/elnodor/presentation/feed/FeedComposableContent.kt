package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.TagClickActions
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.add.AddLinkScreenKt
import com.elnodor.presentation.add.ScreenComposable
import com.elnodor.presentation.tags.TagsScreenKt
import app.ui.premium.PremiumComponents
import kotlin.jvm.internal.Lambda
import app.nav.ActivityFinisher
import app.nav.NavActions
import app.nav.NavCallbacks
import navhost.BrowserScreen

/**
 * Composable content for tag list and grid items and for navigation destinations;
 * [kind] selects which one is rendered.
 */
class FeedComposableContent(
    val kind: Int,
    val items: Any?,
    val payload: Any?,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * For kinds 0 to 2 the arguments are item scope, index, composer and change flags. For the
     * other kinds they are AnimatedContentScope, back-stack entry, composer and flags.
     */
    override fun invoke(value: Any?, p2: Any?, p3: Any?, p4: Any?): Unit = when (kind) {
        0 -> {
            val scope = value as LazyItemScope
            val currentIndex = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // If the caller has not already reported whether the scope changed, it is compared
            // here and the result is merged into dirty.
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(currentIndex)) 32 else 16)
            }
            // Skips recomposition when neither the scope nor the index changed.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                }
                // For kinds 0 and 1 items must be a List of String. An index outside the list
                // throws.
                val tag = (items as List<*>)[currentIndex] as String
                composer.startReplaceableGroup(882255987)
                // The click action is rebuilt only when the payload instance or the tag changes.
                // Otherwise the chip keeps the same remembered lambda across recompositions.
                val invalid = composer.changedInstance(payload) or composer.changed(tag)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, which is the case on the
                // first composition of this group.
                if (invalid || onClick === Composer.Empty) {
                    onClick = TagClickActions(15, payload, tag)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // Kinds 0 and 1 differ only in their group key and in the code given to
                // TagClickActions, 15 here and 17 below.
                PremiumComponents.tagChip(tag, false, onClick as () -> Unit, null, null, composer, 48, 24)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
        1 -> {
            val scope = value as LazyItemScope
            val currentIndex = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(currentIndex)) 32 else 16)
            }
            // Same skip rule as kind 0: skips unless the scope or index changed.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                }
                val tag = (items as List<*>)[currentIndex] as String
                composer.startReplaceableGroup(882248373)
                val invalid = composer.changedInstance(payload) or composer.changed(tag)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = TagClickActions(17, payload, tag)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                PremiumComponents.tagChip(tag, false, onClick as () -> Unit, null, null, composer, 48, 24)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
        2 -> {
            val scope = value as LazyGridItemScope
            val currentIndex = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(currentIndex)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(699646206, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)")
                }
                // The grid kind expects ShaarliTag elements, not Strings. A String list here
                // throws ClassCastException.
                val tag = (items as List<*>)[currentIndex] as ShaarliTag
                composer.startReplaceableGroup(-279193714)
                val invalid = composer.changedInstance(payload) or composer.changed(tag)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = TagClickActions(29, payload, tag)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                TagsScreenKt.tagGridItem(tag, onClick as () -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
        3 -> {
            val scope = value as AnimatedContentScope
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val flags = (p4 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(242688470, flags, -1, "com.elnodor.presentation.nav.AppNavGraph.<anonymous>.<anonymous> (NavGraph.kt:239)")
            }
            val arguments = backStackEntry.arguments
            // A missing arguments bundle counts as not a share.
            val isShare = if (arguments != null) arguments.getBoolean("isShare") else false
            // Only a share gets an ActivityFinisher, built from payload as Context. Otherwise
            // AddLinkScreen receives null. Here items holds the NavHostController.
            AddLinkScreenKt.AddLinkScreen(NavCallbacks(items as NavHostController, 0), if (isShare) ActivityFinisher(payload as Context, 0) else null, null, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
        4 -> {
            val scope = value as AnimatedContentScope
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val flags = (p4 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(-1903877995, flags, -1, "com.elnodor.presentation.nav.AppNavGraph.<anonymous>.<anonymous> (NavGraph.kt:172)")
            }
            val tag = backStackEntry.arguments?.getString("tag")
            // -1 means no collection and becomes null, as do missing arguments. Stored -1 gives
            // null, stored 42 gives 42.
            val collectionId = backStackEntry.arguments?.let { args -> args.getLong("collectionId").let { if (it == -1L) null else it } }
            val navController = payload as NavHostController
            // Here payload is the NavHostController and items is a callback, the reverse of how
            // kind 3 uses them.
            FeedScreenKt.FeedScreen(NavCallbacks(navController, 18), NavActions(navController, 8), NavCallbacks(navController, 19), NavCallbacks(navController, 20), NavCallbacks(navController, 21), NavCallbacks(navController, 22), NavCallbacks(navController, 23), NavCallbacks(navController, 24), NavActions(navController, 9), NavCallbacks(navController, 16), NavCallbacks(navController, 17), NavActions(navController, 6), NavActions(navController, 7), items as Function1<*, *>, tag, collectionId, null, composer, 0, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
        else -> {
            val scope = value as AnimatedContentScope
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val flags = (p4 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(-1440061047, flags, -1, "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:301)")
            }
            // payload is a State whose value is the back-stack list. Reading it during composition
            // makes this content recompose when the list changes.
            val all = (payload as State<*>).value as List<*>
            // The iterator starts after the last element, so previous() walks from the top of the
            // stack down.
            val latest = all.listIterator(all.size)
            // Searches the back stack from the top for the entry being shown.
            var currentBackStackEntry: Any? = null
            while (latest.hasPrevious()) {
                val previous = latest.previous()
                if (backStackEntry == previous as NavBackStackEntry?) {
                    currentBackStackEntry = previous
                    break
                }
            }
            val entry = currentBackStackEntry as NavBackStackEntry?
            if (entry != null) {
                // provideOwners gives the content this entry and the SaveableStateHolder from
                // items, so saved state is kept per entry.
                BrowserScreen.provideOwners(entry, items as SaveableStateHolder, composableLambda(composer, -1425390790, true, ScreenComposable(15, entry, scope)), composer, 456)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
    }
}
