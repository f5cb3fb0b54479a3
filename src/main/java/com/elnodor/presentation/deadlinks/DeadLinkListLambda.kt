/*
 * Builds the lazy list of dead links from paged data, registering one item per counted position.
 * Every row renders through one shared DeadLinkItemsLambda built from the same state. Because the
 * class is a function type on LazyListScope, an instance can be passed directly as a lazy list's
 * content block.
 */
package com.elnodor.presentation.deadlinks

import androidx.paging.compose.itemKey
import app.nav.NavActions
import androidx.paging.compose.LazyPagingItems as DeadLinksUiState

class DeadLinkListLambda(
    private val linkList: DeadLinksUiState<com.elnodor.domain.model.ShaarliLink>,
    private val statusMap: androidx.compose.runtime.State<Map<Int, SwipeAction>>,
    private val viewModel: com.elnodor.presentation.deadlinks.DeadLinksViewModel,
    private val navActions: NavActions,
    private val linkState: androidx.compose.runtime.State<Boolean>,
    private val selection: androidx.compose.runtime.State<Set<Int>>,
    private val context: android.content.Context,
    private val feedback: androidx.compose.ui.hapticfeedback.HapticFeedback
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        // When Paging uses placeholders, this count includes them, and those rows render nothing
        // in DeadLinkItemsLambda.
        val count = linkList.itemCount
        val itemsLambda = DeadLinkItemsLambda(
            linkList, statusMap, viewModel, navActions, linkState, selection,
            context, feedback
        )
        // Rows are keyed by link id, so a row's remembered swipe state stays with its link when the
        // list shifts. One itemsLambda instance serves every row.
        lazyListScope.items(
            count,
            key = linkList.itemKey { it.id },
            itemContent = { index -> itemsLambda(this, index) }
        )
    }
}
