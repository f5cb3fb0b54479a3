/*
 * Pairs a tag name with its occurrence count for display.
 */
package com.elnodor.presentation.dashboard

data class TagStat(
    val name: String,
    val count: Int
)
