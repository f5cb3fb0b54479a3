/*
 * Pairs a generated title with the list of suggested tasks.
 */
package com.elnodor.domain.model

data class BrainDumpResult(
    val generatedTitle: String,
    val tasks: List<BrainDumpTaskSuggestion>
)
