package com.elnodor.domain.model

/**
 * Represents a tag from the Shaarli instance.
 * 
 * @property name The tag name
 * @property occurrences Number of links with this tag
 */
data class ShaarliTag(
    val name: String,
    val occurrences: Int
)
