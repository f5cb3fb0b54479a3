package com.elnodor.presentation.add

/**
 * What the add and edit forms save: a bookmark (URL required) or a note (title required, URL
 * optional). A note carries the "note" tag.
 */
enum class AddContentType {
    BOOKMARK,
    NOTE,
}
