package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.BookmarkFilter
import app.nav.NavCallbacks

/**
 * Forwards every argument unchanged to FeedScreen. The only rename is contentSlot becoming
 * content. Each lambda is passed as the same instance, so the caller decides whether these
 * callbacks stay stable across recompositions.
 */
@Composable
fun FeedScreenRecomposeLambda(
    navCallbacks: NavCallbacks,
    onSelectFilter: (BookmarkFilter) -> Unit,
    onOpenBookmark: () -> Unit,
    onEditBookmark: () -> Unit,
    onDeleteBookmark: () -> Unit,
    onToggleFavorite: () -> Unit,
    onShareBookmark: () -> Unit,
    onLoadMore: () -> Unit,
    onTagClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onDismissError: () -> Unit,
    onSearchChange: (String) -> Unit,
    onSortChange: (GalleryLayout) -> Unit,
    contentSlot: (String) -> Unit,
    searchQuery: String,
    selectedBookmarkId: Long?,
    viewModel: FeedViewModel
) {
    // Named arguments keep this call correct even if the parameter order here drifts from
    // FeedScreen's declaration.
    FeedScreen(
        navCallbacks = navCallbacks,
        onSelectFilter = onSelectFilter,
        onOpenBookmark = onOpenBookmark,
        onEditBookmark = onEditBookmark,
        onDeleteBookmark = onDeleteBookmark,
        onToggleFavorite = onToggleFavorite,
        onShareBookmark = onShareBookmark,
        onLoadMore = onLoadMore,
        onTagClick = onTagClick,
        onRefresh = onRefresh,
        onDismissError = onDismissError,
        onSearchChange = onSearchChange,
        onSortChange = onSortChange,
        content = contentSlot,
        searchQuery = searchQuery,
        selectedBookmarkId = selectedBookmarkId,
        viewModel = viewModel
    )
}
