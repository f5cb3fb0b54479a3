package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.BookmarkFilter
import app.nav.NavCallbacks

/**
 * Forwards every argument unchanged to FeedScreen, in its parameter order. Each lambda is passed
 * as the same instance, so the caller decides whether these callbacks stay stable across
 * recompositions.
 */
@Composable
fun FeedScreenRecomposeLambda(
    navCallbacks: NavCallbacks,
    onSelectFilter: (Any?) -> Any?,
    onOpenBookmark: () -> Unit,
    onEditBookmark: () -> Unit,
    onDeleteBookmark: () -> Unit,
    onToggleFavorite: () -> Unit,
    onShareBookmark: () -> Unit,
    onLoadMore: () -> Unit,
    onTagClick: (Any?) -> Any?,
    onRefresh: () -> Unit,
    onDismissError: () -> Unit,
    onSearchChange: (Any?) -> Any?,
    onSortChange: (Any?) -> Any?,
    contentSlot: (String) -> Unit,
    searchQuery: String?,
    selectedBookmarkId: Long?,
    viewModel: FeedViewModel
) {
    // Arguments are positional, so this order must stay FeedScreen's parameter order.
    FeedScreen(
        navCallbacks,
        onSelectFilter,
        onOpenBookmark,
        onEditBookmark,
        onDeleteBookmark,
        onToggleFavorite,
        onShareBookmark,
        onLoadMore,
        onTagClick,
        onRefresh,
        onDismissError,
        onSearchChange,
        onSortChange,
        contentSlot,
        searchQuery,
        selectedBookmarkId,
        viewModel
    )
}
