/*
 * One suggested task; due date and group are optional, and tags default to empty.
 */
package com.elnodor.domain.model

data class BrainDumpTaskSuggestion(
    val title: String,
    val dueDate: Long? = null,
    val tags: List<String> = emptyList(),
    val groupName: String? = null
)
