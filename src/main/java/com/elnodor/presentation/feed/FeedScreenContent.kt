/*
 * Turns the paging state of a feed into one of four screens and wires each row's callbacks back to
 * the caller and to FeedViewModel. On every recomposition, the refresh load state and the item
 * count choose between a full-screen spinner, an error with retry, an empty message and the links
 * themselves. Both refresh paths shown, the pull gesture and the retry button, call
 * viewModel.refresh() before feedState.refresh(). The pull indicator sits in the same Box and is
 * composed after the chosen screen, so it is drawn over it.
 */
package com.elnodor.presentation.feed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState as PullRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.tasks.ViewModelFunctionReference
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.elnodor.domain.model.ViewStyle
import com.elnodor.domain.model.ShaarliLink as ShaarloLink
import components.LoadingIndicator

/**
 * Renders the main content of the feed screen.
 *
 * Handles all display states:
 * - Loading: loading indicator
 * - Error: message with a retry button
 * - Empty: appropriate message based on search/filter state
 * - Content: grid, list, or compact view based on [viewStyle]
 *
 * Also wraps the content with a pull-to-refresh indicator so the user can
 * pull-to-refresh at any time.
 */
@Composable
internal fun FeedScreenContent(
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    feedState: LazyPagingItems<ShaarloLink>,
    viewModel: FeedViewModel,
    searchQuery: State<String>,
    lastError: State<String?>,
    viewStyle: State<ViewStyle>,
    onLinkClick: (ShaarloLink) -> Unit,
    onLinkLongClick: (ShaarloLink) -> Unit,
    selectedLink: MutableState<ShaarloLink?>,
    selection: MutableState<Boolean>,
    expandedState: State<Map<Int, Boolean>>,
    onLinkEdit: (ShaarloLink) -> Unit,
    context: Context,
    dialogState: MutableState<DialogState>,
    hapticFeedback: HapticFeedback,
    onPlay: ((ShaarloLink) -> Unit)?,
    onRead: ((ShaarloLink) -> Unit)? = null,
    onOpenLink: ((ShaarloLink) -> Unit)? = null,
    onRemind: ((ShaarloLink) -> Unit)? = null,
): Unit {
    // The gesture reports refreshing under the same condition the indicator at the bottom uses, so
    // the two stay in step. Pulling while links are shown keeps them on screen, because only the
    // zero-item branches react to Loading.
    Box(
        modifier =
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .pullToRefresh(feedState.loadState.refresh is LoadState.Loading, pullRefreshState) { viewModel.refresh(); feedState.refresh() },
    ) {
        // Branch order matters. Loading and Error take over only when itemCount is zero. With,
        // say, 5 loaded links and a failed refresh, the else branch still shows those 5 links
        // instead of the error.
        when {
            // Covers only the case with nothing loaded. A refresh over existing items falls
            // through to the links, and the top indicator is then the only sign of loading.
            feedState.loadState.refresh is LoadState.Loading && feedState.itemCount == 0 -> {
                // Initial loading state
                LoadingIndicator(modifier = Modifier.fillMaxSize())
            }

            // Reached only when the refresh failed and nothing is loaded. The title is fixed text
            // and does not show lastError.
            feedState.loadState.refresh is LoadState.Error && feedState.itemCount == 0 -> {
                // Error state with no cached data
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "Failed to load links",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Retries with the same two calls, in the same order, as the pull gesture.
                        IconButton(
                            onClick = {
                                viewModel.refresh()
                                feedState.refresh()
                            },
                        ) {
                            Text("")
                        }
                    }
                }
            }

            // Reached when nothing is loaded and the refresh is neither Loading nor Error, for
            // example a finished refresh that returned no links.
            feedState.itemCount == 0 -> {
                // Empty state
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // "No links yet" needs both a blank query and a null lastError. A
                        // whitespace-only query still counts as blank through isBlank. A query of
                        // "kotlin", or any recorded error, switches the title to "No links found".
                        Text(
                            text =
                                if (searchQuery.value.isBlank() && lastError.value == null) {
                                    "No links yet"
                                } else {
                                    "No links found"
                                },
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Uses the same condition as the title above, so the two lines always
                        // match.
                        Text(
                            text =
                                if (searchQuery.value.isBlank() && lastError.value == null) {
                                    "Add your first link!"
                                } else {
                                    "Try a different search"
                                },
                            color = MaterialTheme.colorScheme.outline,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }

            else -> {
                // Show cached data while refreshing in background
                when (viewStyle.value) {
                    ViewStyle.GRID -> {
                        // Two fixed columns of uneven height, with 16dp outer padding and 12dp
                        // between items both vertically and horizontally.
                        LazyVerticalStaggeredGrid(
                            columns = StaggeredGridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalItemSpacing = 12.dp,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Each item's key is its index in the paged list, so a key follows a
                            // position rather than a particular link. Reading feedState[index]
                            // also tells the paging library which position is on screen, and that
                            // access is what triggers loading of further pages.
                            items(feedState.itemCount, key = { it }) { index ->
                                val link = feedState[index]
                                // Null means the paging library holds a placeholder for this
                                // position, and nothing is drawn until the link arrives. Of the
                                // two long-click lambdas passed below, the first forwards to
                                // onLinkLongClick only while selection is on; the second always
                                // forwards.
                                if (link != null) {
                                    // A link whose id is absent from expandedState is treated as
                                    // unselected. Each row asks for confirmation before deleting.
                                    LinkListItemComposable(link, ViewModelFunctionReference(1, viewModel, FeedViewModel::class.java, "onTagClicked", "onTagClicked(Ljava/lang/String;)V", 0, 3),
                                        UrlClickHandler(link, { onLinkClick(it as ShaarloLink) }, context, selectedLink, 0),
                                        { if (selection.value) onLinkLongClick(link) }, { onLinkLongClick(link) },
                                        selection.value, expandedState.value[link.id] ?: false, SetSelectedLinkAction(link, selectedLink, 0),
                                        { shareLink(context, link) }, DeleteLinkAction(viewModel, link, 0), { copyUrl(context, link) },
                                        link.isPinned, { FeedActionHandler(viewModel, 1)(link.id) }, 0, 0, onPlay, onRead, onOpenLink, onRemind)()
                                }
                            }
                        }
                    }

                    // One row per link in a single column with 8dp between items.
                    ViewStyle.LIST -> {
                        // A single column with 16dp outer padding.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Keyed by index like the grid, so the same position-based keys apply
                            // here.
                            items(feedState.itemCount, key = { it }) { index ->
                                val link = feedState[index]
                                if (link != null) {
                                    // Like LinkListItemComposable in the grid, the value returned
                                    // here is invoked immediately with (). The action built by
                                    // FeedActionHandler receives link.id only when its lambda
                                    // runs, not during composition.
                                    FeedItemContent(link, UrlClickHandler(link, { onLinkClick(it as ShaarloLink) }, context, selectedLink, 2),
                                        { if (selection.value) onLinkLongClick(link) }, { onLinkLongClick(link) },
                                        selection.value, expandedState.value[link.id] ?: false, SetSelectedLinkAction(link, selectedLink, 2),
                                        { shareLink(context, link) }, DeleteLinkAction(viewModel, link, 2), { copyUrl(context, link) },
                                        link.isPinned, { FeedActionHandler(viewModel, 3)(link.id) }, 0, 0, onPlay, onRead, onOpenLink, onRemind)()
                                }
                            }
                        }
                    }

                    // The dense row, with the play action for media links, 16dp between items.
                    ViewStyle.COMPACT -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Uses the same index keys and placeholder handling as the other two
                            // layouts.
                            items(feedState.itemCount, key = { it }) { index ->
                                val link = feedState[index]
                                if (link != null) {
                                    // Keyed on link.id, so the pending-delete flag resets to false
                                    // whenever a different link lands in this slot. It survives
                                    // recompositions while the same link stays there.
                                    val deleteAsked = remember(link.id) { mutableStateOf(false) }
                                    // The dialog is composed only while the flag is true. Confirm
                                    // and dismiss both set the flag back to false, so the dialog
                                    // closes either way.
                                    if (deleteAsked.value) {
                                        // Confirm runs DeleteLinkAction first and only then clears
                                        // the flag. Dismiss only clears the flag and leaves the
                                        // link untouched.
                                        DeleteConfirmationDialog(link.displayTitle,
                                            { DeleteLinkAction(viewModel, link, 1)(); deleteAsked.value = false }, { deleteAsked.value = false })
                                    }
                                    // The row receives the same deleteAsked state object, so the
                                    // row and the dialog above share one flag. Unlike the grid and
                                    // list rows, this row gets onLinkClick and onLinkEdit
                                    // directly, without going through UrlClickHandler.
                                    CompactViewItemContent(selection.value, expandedState.value[link.id] ?: false, { onLinkLongClick(link) },
                                        link, false, onPlay, SetSelectedLinkAction(link, selectedLink, 1), deleteAsked, hapticFeedback,
                                        onLinkClick, onLinkEdit, onRead, onOpenLink, onRemind)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Pull-to-refresh indicator at top
        PullToRefreshDefaults.Indicator(
            isRefreshing = feedState.loadState.refresh is LoadState.Loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = MaterialTheme.colorScheme.surface,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
