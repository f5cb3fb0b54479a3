/*
 * Packs three unrelated composable bodies into one class, selected by the pattern number, with
 * every captured value stored as Any? and cast to its real type only inside the chosen branch.
 * Pattern 0 builds the dead-links top app bar, pattern 1 a feed text button, and any other value
 * hosts a navigation dialog destination. Callers must put the right kind of value in each slot for
 * the pattern they pass. A mismatched slot fails with a ClassCastException during composition, or
 * later when an unchecked generic cast is read.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry as k
import androidx.compose.material3.IconButton
import com.elnodor.presentation.add.CapturingLambda as ComposableContentLambda
import com.elnodor.presentation.add.DisposableEffectLambda
import com.elnodor.presentation.auth.ActionDispatcher
import com.elnodor.presentation.collections.MenuItemsLambda as TopBarActionsLambda
import com.elnodor.presentation.feed.FeedComposableSingletons
import com.elnodor.presentation.feed.FeedViewModel
import androidx.navigation.compose.DialogNavigator as DialogController
import androidx.navigation.compose.DialogNavigator.Destination as DialogDestination
import androidx.navigation.compose.LocalOwnersProvider

class ScreenLambda(
    private val state3: Any?,
    private val viewModel: Any?,
    private val state1: Any?,
    private val state2: Any?,
    private val state: Any?,
    private val pattern: Int
) {

    /**
     * Builds the pattern 1 form. Each argument lands in the primary slot of the same name, so
     * state3 is the enable flag and viewModel is the feed view model.
     */
    constructor(
        viewModel: FeedViewModel,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: State<*>
    ) : this(state3, viewModel, state1, state2, state, 1)

    // The captured values are interpreted according to which body `pattern` selects.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (pattern) {
            0 -> {
                // Slots for pattern 0: state1 is the dead-links view model, state3 the
                // selection-mode flag, viewModel the selection set, state2 the back action and
                // state the menu state handed to the actions lambda.
                val deadLinksViewModel = state1 as DeadLinksViewModel
                val selectionMode = state3 as State<Boolean>
                TopAppBar(
                    title = { SelectionTitle(selectionMode, viewModel as State<Set<*>?>)() },
                    navigationIcon = {
                        // In selection mode the icon cancels the selection; otherwise it goes back.
                        IconButton(onClick = { if (unwrapBoolean(selectionMode)) deadLinksViewModel.clearSelection() else (state2 as () -> Unit)() }, content = { NavigationIcon(selectionMode)() })
                    },
                    actions = {
                        TopBarActionsLambda(state as MutableState<*>, selectionMode, deadLinksViewModel, 1)
                            .invoke(this)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
                        titleContentColor = MaterialTheme.colorScheme.onBackground
                    )
                )
            }
            1 -> {
                // The button is disabled while the state3 flag is true. Its click is an
                // ActionDispatcher built from the feed view model and the three mutable states.
                TextButton(
                    onClick = ActionDispatcher(
                        viewModel as FeedViewModel,
                        state as MutableState<*>,
                        state1 as MutableState<*>,
                        state2 as MutableState<*>,
                        7
                    ),
                    enabled = !unwrapBoolean(state3 as State<Boolean>),
                    content = FeedComposableSingletons.textButtonContent
                )
            }
            else -> {
                // DisposableEffect is keyed on the entry, so its setup and disposal rerun when the
                // entry changes. LocalOwnersProvider then gives the content that entry's
                // lifecycle, view-model and saved-state owners, keeping saved state in the
                // SaveableStateHolder.
                val entry = state3 as k
                DisposableEffect(
                    entry,
                    DisposableEffectLambda(state1 as SnapshotStateList<*>, entry, state2 as DialogController, 8)
                )
                entry.LocalOwnersProvider(viewModel as SaveableStateHolder) {
                    ComposableContentLambda(14, state as DialogDestination, entry).invoke(currentComposer, 0)
                }
            }
        }
    }
}
