/*
 * Renders one row of the paged dead-link list. It looks up the link at the given index and reads
 * that link's swipe action from the shared status map. It then wraps the row in a swipe-to-dismiss
 * box. Swipe confirmations go to a DeadLinkActions built from the view model and link, and the row
 * body goes to DeadLinkRowLambda with the same captured state.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.nav.NavActions
import androidx.paging.compose.LazyPagingItems as DeadLinksUiState

class DeadLinkItemsLambda(
    private val linkList: DeadLinksUiState<com.elnodor.domain.model.ShaarliLink>,
    private val statusMap: androidx.compose.runtime.State<Map<Int, SwipeAction>>,
    private val viewModel: com.elnodor.presentation.deadlinks.DeadLinksViewModel,
    private val navActions: NavActions,
    private val linkState: androidx.compose.runtime.State<Boolean>,
    private val selection: androidx.compose.runtime.State<Set<Int>>,
    private val context: android.content.Context,
    private val feedback: androidx.compose.ui.hapticfeedback.HapticFeedback
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        item: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int
    ) {
        // A placeholder index whose page is not loaded yet yields null, and the row then renders
        // nothing.
        val link = linkList.get(index) ?: return
        val swipeAction = statusMap.value[link.id]
        // The confirm callback's Boolean result decides whether the box accepts the new swipe
        // position or springs back.
        val dismissState = androidx.compose.material3.rememberSwipeToDismissBoxState(
            confirmValueChange = { dismissValue ->
                DeadLinkActions(viewModel, link, 1).invoke(dismissValue) as Boolean
            }
        )
        androidx.compose.material3.SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { SwipeBackgroundContent(dismissState) },
            content = {
                DeadLinkRowLambda(
                    link, swipeAction, navActions, linkState, selection, viewModel,
                    context, feedback
                ).invoke(this)
            }
        )
    }
}
