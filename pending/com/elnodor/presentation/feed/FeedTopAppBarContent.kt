package com.elnodor.presentation.feed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only state holders and callbacks. Values are read when invoke runs, so each recomposition
 * sees current state.
 */
class FeedTopAppBarContent(
    val isSearching: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val coroutineScope: CoroutineScope,
    val drawerState: DrawerState,
    val viewMenuExpanded: MutableState<Boolean>,
    val viewModel: FeedViewModel,
    val selectionState: MutableState<Boolean>,
    val selectedCount: State<Int>,
    val hapticFeedback: HapticFeedback,
    val navigator: DeadLinksUiState,
    val bulkActionsVisible: MutableState<Boolean>,
    val selectedItems: State<Int>,
    val confirmDeleteDialog: MutableState<Boolean>,
    val tagFilter: State<String>,
    val currentTitle: State<String?>,
    val selectedLinkId: State<Long?>,
    val isLoading: State<Boolean>,
    val errorMessage: State<String>
) : (Any?, Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(top: Any?, bottom: Any?): Any? {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            TopAppBar(
                title = FeedScreenSingletons.topBarTitle,
                navigationIcon = FeedTopBarLambda(isSearching, searchQuery, coroutineScope, drawerState, 0),
                actions = TopAppBarActionsContent(
                    selectionEnabledState = selectionState,
                    viewModel = viewModel,
                    selectedLinks = selectedCount,
                    selectionModeState = bulkActionsVisible,
                    hapticFeedback = hapticFeedback,
                    menuCallbacks = navigator,
                    pressedState = confirmDeleteDialog,
                    sortState = selectedItems,
                    menuFilterState = tagFilter,
                    primaryMenuExpanded = viewMenuExpanded,
                    secondaryMenuExpanded = isSearching,
                    actionState = searchQuery
                ),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
                    titleContentColor = MaterialTheme.colorScheme.onBackground
                )
            )
            // This is true if either currentTitle or selectedLinkId is non-null, and false only
            // when both are null. A change between the two runs FADE_SLIDE_TRANSITION.
            AnimatedContent(
                targetState = currentTitle.value != null || selectedLinkId.value != null,
                transitionSpec = ContentTransitionOrHashtag.FADE_SLIDE_TRANSITION,
                content = FilterHeaderLambda(viewModel, currentTitle, selectedLinkId, isLoading, errorMessage)
            )
        }
        return Unit
    }
}
