/*
 * Lists every step AI enrichment can be in, so a when over it must handle all of them.
 * AddLinkScreen treats only Loading as busy for its AI button.
 */
package com.elnodor.presentation.add

import com.elnodor.domain.model.AiEnrichmentResult

/**
 * State of the AI enrichment of a link, shared by the add and edit forms. Idle is the resting
 * state that every reset returns to.
 */
sealed class AiEnrichmentState {
    object Idle : AiEnrichmentState()

    object Loading : AiEnrichmentState()

    /** An analysis started together with the page metadata fetch is running. */
    object Analyzing : AiEnrichmentState()

    /** The analysis finished and its result was applied to the form. */
    object Done : AiEnrichmentState()

    /**
     * Carries a result that has not yet been applied. Compare Done, which carries nothing.
     */
    data class Success(val result: AiEnrichmentResult) : AiEnrichmentState()

    /**
     * The message is kept as given, for the screen to show.
     */
    data class Error(val message: String) : AiEnrichmentState()

    /** The Gemini API refused the call: the daily quota is used up. */
    object QuotaExceeded : AiEnrichmentState()

    /** The Gemini API refused the call: too many requests for now. */
    object RateLimited : AiEnrichmentState()
}
