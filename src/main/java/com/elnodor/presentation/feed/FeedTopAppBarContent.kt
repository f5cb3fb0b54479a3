/*
 * Builds the feed's top area as a column with a TopAppBar above an animated header. The class
 * holds state handles, the view model, a coroutine scope and the drawer state, and passes them on:
 * the navigation icon gets the selection flag, selected ids, scope and drawer; the actions get the
 * view model, haptics and most flags; the header gets the title, link id, loading and error
 * states. Only currentTitle and selectedLinkId are read here.
 */
package com.elnodor.presentation.feed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.ViewStyle
import app.ui.ComposableClassBridge

class FeedTopAppBarContent(
    val isSearching: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val coroutineScope: CoroutineScope,
    val drawerState: DrawerState,
    val viewMenuExpanded: MutableState<Boolean>,
    val viewModel: FeedViewModel,
    val selectionState: MutableState<Boolean>,
    val selectedCount: MutableState<Set<Int>>,
    val hapticFeedback: HapticFeedback,
    val navigator: DeadLinksUiState,
    val bulkActionsVisible: MutableState<Boolean>,
    val selectedItems: State<ViewStyle>,
    val confirmDeleteDialog: MutableState<Boolean>,
    val tagFilter: State<BookmarkFilter>,
    val currentTitle: State<String?>,
    val selectedLinkId: State<Long?>,
    val isLoading: State<Boolean>,
    val errorMessage: State<String>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The actions block builds TopAppBarActionsContent by parameter name and invokes it
            // with the bar's row scope. The names do not line up one to one: isSearching goes in
            // as showFilterDropdownState, bulkActionsVisible as showSortMenuState and navigator as
            // pullRefreshState. The container is the theme background at 0.9 alpha, so it is
            // slightly see-through.
            TopAppBar(
                title = { TitleTextLambda() },
                navigationIcon = FeedTopBarLambda(selectionState, selectedCount, coroutineScope, drawerState, 0),
                actions = { TopAppBarActionsContent(
                    isSelectionModeState = selectionState,
                    viewModel = viewModel,
                    selectedLinksState = selectedCount,
                    showSortMenuState = bulkActionsVisible,
                    haptic = hapticFeedback,
                    pullRefreshState = navigator,
                    showDeleteConfirmState = confirmDeleteDialog,
                    selectedModeState = selectedItems,
                    hasFiltersState = tagFilter,
                    showModeDropdownState = viewMenuExpanded,
                    showFilterDropdownState = isSearching,
                    isRefreshingState = isLoading
                )(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
                    titleContentColor = MaterialTheme.colorScheme.onBackground
                )
            )
            // The target is true whenever a title or a selected link id is non-null, so a null
            // title with id 5 gives true. Each flip of this boolean plays the shared fade-slide
            // transition into FilterHeaderLambda's other state.
            AnimatedContent(
                targetState = currentTitle.value != null || selectedLinkId.value != null,
                transitionSpec = { ContentTransitionOrHashtag.FADE_SLIDE_TRANSITION(this) as ContentTransform },
                content = FilterHeaderLambda(viewModel, currentTitle, selectedLinkId, isLoading, errorMessage)
            )
        }
    }
}
