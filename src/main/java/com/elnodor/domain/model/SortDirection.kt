/*
 * Lists two sort orders: newest entries first or oldest first.
 */
package com.elnodor.domain.model

enum class SortDirection {
    NEWEST_FIRST,
    OLDEST_FIRST
}
