/*
 * Maps an integer kind, fixed at construction, to one filter or sort change on FeedViewModel. This
 * gives every chip or menu entry a preset no-argument callback.
 */
package com.elnodor.presentation.feed

import com.elnodor.domain.model.SortDirection
import com.elnodor.domain.model.TagFilter
import com.elnodor.domain.model.TimeFilter
import com.elnodor.domain.model.VisibilityFilter
import kotlin.jvm.internal.Lambda

class FeedFilterAction(
    private val feedViewModel: FeedViewModel,
    private val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The kinds are grouped by target: 0, 1, 9 and 10 set time filters; 2 to 4 set visibility;
        // 5 and 6 set tags; 7 and 8 set sort direction; 11 and 12 clear filters; any other value
        // clears the search query.
        when (kind) {
            0 -> feedViewModel.updateTimeFilter(TimeFilter.THIS_WEEK)
            1 -> feedViewModel.updateTimeFilter(TimeFilter.THIS_MONTH)
            2 -> feedViewModel.updateVisibilityFilter(VisibilityFilter.ALL)
            3 -> feedViewModel.updateVisibilityFilter(VisibilityFilter.PUBLIC_ONLY)
            4 -> feedViewModel.updateVisibilityFilter(VisibilityFilter.PRIVATE_ONLY)
            5 -> feedViewModel.updateTagFilter(TagFilter.ALL)
            6 -> feedViewModel.updateTagFilter(TagFilter.UNTAGGED)
            7 -> feedViewModel.updateSortDirection(SortDirection.NEWEST_FIRST)
            8 -> feedViewModel.updateSortDirection(SortDirection.OLDEST_FIRST)
            9 -> feedViewModel.updateTimeFilter(TimeFilter.ALL)
            10 -> feedViewModel.updateTimeFilter(TimeFilter.TODAY)
            11 -> feedViewModel.clearCollectionFilter()
            // Kind 12 resets both the tag filter and the collection filter, with tags cleared
            // first; kind 11 clears only the collection.
            12 -> {
                feedViewModel.clearTagFilter()
                feedViewModel.clearCollectionFilter()
            }

            else -> feedViewModel.onSearchQueryChanged("")
        }
    }
}
