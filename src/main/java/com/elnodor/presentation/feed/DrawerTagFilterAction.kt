/*
 * Turns an index into a feed filter change. Whichever branch runs, it first launches the drawer's
 * close in the given scope and then updates the view model's filters. Indices 0 to 4 and 6 to 12
 * each set one tag filter string, and index 5 clears both the tag and collection filters. Every
 * other value falls to the else branch.
 */
package com.elnodor.presentation.feed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerTagFilterAction(
    val scope: CoroutineScope,
    val viewModel: FeedViewModel,
    val drawerState: DrawerState,
    val tagIndex: Int
) : () -> Unit {
    override fun invoke() {
        // drawerState.close() suspends, so it runs in a launched coroutine, and the filter call
        // after it does not wait for the drawer to finish closing.
        when (tagIndex) {
            0 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("note")
            }

            1 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("news")
            }

            2 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("social")
            }

            3 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("repository")
            }

            4 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("shopping")
            }

            5 -> {
                scope.launch { drawerState.close() }
                // Only this branch touches the collection filter, clearing it together with the
                // tag filter instead of setting a tag.
                viewModel.clearTagFilter()
                viewModel.clearCollectionFilter()
            }

            6 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("-note")
            }

            // Indices 0 and 7 set the same "note" filter.
            7 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("note")
            }

            8 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("video")
            }

            9 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("article")
            }

            10 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("dev")
            }

            11 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("podcast")
            }

            12 -> {
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("music")
            }

            else -> {
                // Reached for any index above 12 or below 0; for example, both 13 and -1 give
                // "radio".
                scope.launch { drawerState.close() }
                viewModel.setTagFilter("radio")
            }
        }
    }
}
