package com.elnodor.presentation.add

/**
 * A link as the add form sends it. With an id, it overwrites that existing link.
 */
data class LinkRequest(
    val id: Int? = null,
    val url: String,
    val title: String?,
    val description: String?,
    val tags: List<String>?,
    val isPrivate: Boolean,
)
