/*
 * Fills the feed's top app bar actions, switching on the selection-mode flag between two button
 * sets: the selected count with bulk actions, or refresh plus view-style and filter dropdowns. The
 * caller owns all state and passes it in, so reads here subscribe this slot to recomposition and
 * writes made through the actions reach the rest of the screen.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.elnodor.StateSetterAction
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.add.AddScreenCallback
import com.elnodor.presentation.collections.MenuItemsLambda
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.ViewStyle
import com.elnodor.presentation.feed.FeedRefreshAction as RefreshPinnedAction
import com.elnodor.presentation.feed.ViewStyleIconLambda as ModeIconComposable
import com.elnodor.presentation.feed.RefreshIcon as TopHashtagsIconComposable
import com.elnodor.presentation.feed.CancelSelectionIconLambda as ArchiveIconComposable

/**
 * The MutableState parameters are written by the actions built here; the plain State ones are only
 * read.
 */
class TopAppBarActionsContent(
    val showDeleteConfirmState: MutableState<Boolean>,
    val selectedLinksState: MutableState<Set<Int>>,
    val isSelectionModeState: MutableState<Boolean>,
    val viewModel: FeedViewModel,
    val showSortMenuState: MutableState<Boolean>,
    val isRefreshingState: State<Boolean>,
    val haptic: HapticFeedback,
    val pullRefreshState: DeadLinksUiState,
    val showModeDropdownState: MutableState<Boolean>,
    val selectedModeState: State<ViewStyle>,
    val showFilterDropdownState: MutableState<Boolean>,
    val hasFiltersState: State<BookmarkFilter>
) {

    /**
     * The unchecked casts below widen Boolean states to MutableState<Any?> so StateSetterAction
     * accepts them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: RowScope) {
        // Because the flag is read here, flipping it recomposes the slot into the other button
        // set.
        if (isSelectionModeState.value) {
            // Selection mode: selected count, bulk actions and exit button
            Text(
                text = selectedLinksState.value.size.toString(),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // Keyed on the state object, so the same action survives recompositions and IconButton
            // gets a stable onClick.
            val onDeleteClick = remember(showDeleteConfirmState) {
                StateSetterAction(showDeleteConfirmState as MutableState<Any?>, 25)
            }
            // Disabled while the selection is empty, so it cannot be clicked with zero links
            // selected.
            IconButton(
                onClick = onDeleteClick,
                enabled = selectedLinksState.value.isNotEmpty()
            ) { SelectedLinksDeleteIcon(selectedLinksState) }

            // Unlike the other handlers, this lambda builds a fresh AddScreenCallback on each
            // click, and the button also stays disabled during a refresh.
            IconButton(
                onClick = { AddScreenCallback(viewModel, selectedLinksState, showSortMenuState, 7)() },
                enabled = selectedLinksState.value.isNotEmpty() && !isRefreshingState.value
            ) { ClearSelectionIconComposable(selectedLinksState, isRefreshingState) }

            // Mode 1 first empties the selected set, then turns selection mode off, so the count
            // and the bulk buttons go away together.
            val onExitSelection = remember(selectedLinksState, isSelectionModeState) {
                StateToggleAction(selectedLinksState, isSelectionModeState, 1)
            }
            // Always enabled, so selection mode can be left even with nothing selected.
            IconButton(
                onClick = onExitSelection
            ) { ArchiveIconComposable() }
        } else {
            // Not remembered, so a new action object is created on every recomposition.
            IconButton(
                onClick = RefreshPinnedAction(haptic, viewModel, pullRefreshState)
            ) { TopHashtagsIconComposable() }

            // The Box gives the DropdownMenu an anchor, so the menu opens next to its button.
            Box {
                val onModeClick = remember(showModeDropdownState) {
                    StateSetterAction(showModeDropdownState as MutableState<Any?>, 26)
                }
                IconButton(
                    onClick = onModeClick
                ) { ModeIconComposable(selectedModeState) }

                val onModeDismiss = remember(showModeDropdownState) {
                    StateSetterAction(showModeDropdownState as MutableState<Any?>, 27)
                }
                // Visibility follows showModeDropdownState; the menu items receive the same state
                // and are invoked with the menu's column scope.
                DropdownMenu(
                    expanded = showModeDropdownState.value,
                    onDismissRequest = onModeDismiss,
                    modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
                ) { MenuItemsLambda(selectedModeState, viewModel, showModeDropdownState)(this) }
            }

            Box {
                val onFilterClick = remember(showFilterDropdownState) {
                    StateSetterAction(showFilterDropdownState as MutableState<Any?>, 28)
                }
                IconButton(
                    onClick = onFilterClick
                ) { FilterIconComposable.instance() }

                val onFilterDismiss = remember(showFilterDropdownState) {
                    StateSetterAction(showFilterDropdownState as MutableState<Any?>, 29)
                }
                // The filter menu content gets the same dropdown state that controls this menu,
                // along with the current filter.
                DropdownMenu(
                    expanded = showFilterDropdownState.value,
                    onDismissRequest = onFilterDismiss,
                    modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
                ) { FeedFilterMenuContent(hasFiltersState, viewModel, showFilterDropdownState) }
            }
        }
    }
}
