/*
 * Bundles a title, description, tag list and content kind into one immutable value.
 */
package com.elnodor.domain.model

data class AiEnrichmentResult(
    val title: String,
    val description: String,
    val tags: List<String>,
    val contentType: AiContentType
)
