package com.elnodor.data.local.entity

/**
 * Links one link, by its Int id, to one tag, by name.
 */
data class LinkTagCrossRef(
    val linkId: Int,
    val tagName: String
)
