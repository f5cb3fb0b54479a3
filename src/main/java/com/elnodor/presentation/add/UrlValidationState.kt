/*
 * The result of one AI URL analysis, as a sealed type, so a when over it must handle loading,
 * success and failure.
 */
package com.elnodor.presentation.add

import com.elnodor.domain.model.AiContentType

/**
 * Steps of one AI analysis of a URL: the title, description, tags and kind it found, or why it
 * failed.
 */
sealed class UrlValidationState {
    object Loading : UrlValidationState()

    data class Success(
        val title: String,
        val description: String,
        val tags: List<String>,
        val contentType: AiContentType,
    ) : UrlValidationState()

    /**
     * message may be null, unlike in AiEnrichmentState.Error.
     */
    data class Error(val message: String?) : UrlValidationState()
}
