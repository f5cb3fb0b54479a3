package com.elnodor.presentation.feed

import com.elnodor.domain.model.BookmarkFilter

/**
 * Everything the feed's paged query depends on. FeedViewModel builds one from its filter flows;
 * [refreshTrigger] only grows, so a refresh always yields a value unequal to the previous one.
 */
data class SearchParams(
    val query: String,
    /** Space-separated tag names, or null for no tag filter. */
    val tags: String?,
    val collectionId: Long?,
    val filter: BookmarkFilter,
    val refreshTrigger: Int
)
