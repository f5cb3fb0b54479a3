package com.elnodor.presentation.collections

/**
 * A collection as the collections screen shows it: the stored fields plus its link count.
 */
data class CollectionUiModel(
    val id: Long,
    val name: String,
    val description: String?,
    val icon: String,
    val isSmart: Boolean,
    val query: String?,
    val linkCount: Int
)
