package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.add.AddLinkScreen
import com.elnodor.presentation.tags.tagGridItem
import app.ui.premium.PremiumComponents
import app.nav.ActivityFinisher
import app.nav.NavActions
import app.nav.NavCallbacks
import navhost.BrowserScreen
import app.ui.ComposableClassBridge

/**
 * Composable content for tag list and grid items and for navigation destinations;
 * [kind] selects which one is rendered.
 */
class FeedComposableContent(
    val kind: Int,
    val items: Any?,
    val payload: Any?,
) : @Composable (Any?, Any?) -> Unit, ComposableClassBridge.Of2 {
    /**
     * For kinds 0 to 2 the arguments are the item scope and the index. For the other kinds they
     * are the AnimatedContentScope and the back-stack entry.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(value: Any?, p2: Any?) {
        when (kind) {
        0 -> {
            val currentIndex = (p2 as Number).toInt()
            // For kinds 0 and 1 items must be a List of String and payload the tag callback. An
            // index outside the list throws.
            val tag = (items as List<*>)[currentIndex] as String
            // The click action is rebuilt only when the payload instance or the tag changes.
            // Otherwise the chip keeps the same remembered lambda across recompositions.
            val onClick = remember(payload, tag) { { (payload as (Any?) -> Any?)(tag); Unit } }
            // Kinds 0 and 1 draw the same chip.
            PremiumComponents.TagChip(tag, false, onClick)
        }
        1 -> {
            val currentIndex = (p2 as Number).toInt()
            val tag = (items as List<*>)[currentIndex] as String
            val onClick = remember(payload, tag) { { (payload as (Any?) -> Any?)(tag); Unit } }
            PremiumComponents.TagChip(tag, false, onClick)
        }
        2 -> {
            val currentIndex = (p2 as Number).toInt()
            // The grid kind expects ShaarliTag elements, not Strings. A String list here
            // throws ClassCastException.
            val tag = (items as List<*>)[currentIndex] as ShaarliTag
            val onClick = remember(payload, tag) { { (payload as (Any?) -> Any?)(tag); Unit } }
            tagGridItem(tag, onClick)
        }
        3 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val arguments = backStackEntry.arguments
            // A missing arguments bundle counts as not a share.
            val isShare = if (arguments != null) arguments.getBoolean("isShare") else false
            // Only a share gets an ActivityFinisher, built from payload as Context. Otherwise
            // AddLinkScreen receives null. Here items holds the NavHostController.
            AddLinkScreen(NavCallbacks(items as NavHostController, 0), if (isShare) ActivityFinisher(payload as Context, 0) else null)
        }
        4 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val tag = backStackEntry.arguments?.getString("tag")
            // The route declares collectionId as a string argument; a missing or non-numeric
            // value (the -1 placeholder included) means no collection.
            val collectionId = backStackEntry.arguments?.getString("collectionId")?.toLongOrNull()?.takeIf { it != -1L }
            val navController = payload as NavHostController
            // Here payload is the NavHostController and items is a callback, the reverse of how
            // kind 3 uses them.
            FeedScreen(NavCallbacks(navController, 18), NavActions(navController, 8), NavCallbacks(navController, 19), NavCallbacks(navController, 20), NavCallbacks(navController, 21), NavCallbacks(navController, 22), NavCallbacks(navController, 23), NavCallbacks(navController, 24), NavActions(navController, 9), NavCallbacks(navController, 16), NavCallbacks(navController, 17), NavActions(navController, 6), NavActions(navController, 7), items as (String) -> Unit, tag, collectionId)
        }
        else -> {
            val scope = value as AnimatedContentScope
            val backStackEntry = p2 as NavBackStackEntry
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
                // The entry's owners and the SaveableStateHolder from items are provided around
                // the destination's content, so saved state is kept per entry.
                entry.LocalOwnersProvider(items as SaveableStateHolder) {
                    BrowserScreen.destinationContent(entry).invoke(scope, entry, currentComposer, 0)
                }
            }
        }
    }
    }
}
