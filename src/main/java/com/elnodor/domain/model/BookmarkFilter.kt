/*
 * Combines a sort direction with time, visibility and tag filters into one immutable value.
 */
package com.elnodor.domain.model

data class BookmarkFilter(
    val sortDirection: SortDirection = SortDirection.NEWEST_FIRST,
    val timeFilter: TimeFilter = TimeFilter.ALL,
    val visibilityFilter: VisibilityFilter = VisibilityFilter.ALL,
    val tagFilter: TagFilter = TagFilter.ALL
) {
    companion object {
        /**
         * Shared instance equal to a filter built entirely from defaults.
         */
        val DEFAULT = BookmarkFilter()
    }
}
