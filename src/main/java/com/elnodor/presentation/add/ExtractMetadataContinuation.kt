package com.elnodor.presentation.add

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Extracts page metadata for [url] and pre-fills the form with it.
 * When AI analysis is available and not already running, it runs in parallel.
 */
fun AddLinkViewModel.extractMetadata(url: String) {
    viewModelScope.launch {
        _isExtractingMetadata.value = true

        val metadataDeferred = async {
            metadataExtractor.extract(url)
        }

        // Setting Analyzing before launching keeps a later call from starting a second analysis
        // while this one runs.
        val aiDeferred = if (analyzeUrlWithAiUseCase.geminiRepository.hasApiKey() && _aiEnrichmentState.value !is AiEnrichmentState.Analyzing) {
            _aiEnrichmentState.value = AiEnrichmentState.Analyzing
            async { analyzeUrlWithAiUseCase(url) }
        } else null

        // A null result skips all pre-filling and still clears the extracting flag.
        val metadata = metadataDeferred.await().getOrNull()

        metadata?.let {
            // OG tags pre-fill only if title/description are empty
            if (title.value.isNullOrBlank() && !it.title.isNullOrBlank()) {
                title.value = it.title
            }
            if (description.value.isNullOrBlank() && !it.description.isNullOrBlank()) {
                description.value = it.description
            }
            // Thumbnail and content type are always replaced, unlike title and description.
            _extractedThumbnail.value = it.thumbnailUrl
            _contentType.value = it.contentType.name

            // Tag suggestions from og:site_name
            it.siteName?.let { siteName -> suggestTagFromSite(siteName) }
        }

        // Cleared before awaiting the AI job, so the metadata indicator does not wait for the AI
        // analysis.
        _isExtractingMetadata.value = false

        // AI analysis runs in parallel; await if it was started
        aiDeferred?.await()
            ?.onSuccess { result ->
                applyAiEnrichment(result)
                _aiEnrichmentState.value = AiEnrichmentState.Done
            }
            ?.onFailure {
                // This failure only resets to Idle without emitting a message, unlike
                // analyzeUrlWithAi.
                _aiEnrichmentState.value = AiEnrichmentState.Idle
            }
    }
}

/**
 * Runs AI enrichment and applies results to form fields.
 * On failure, resets the enrichment state and emits an error message.
 */
suspend fun AddLinkViewModel.analyzeUrlWithAi(url: String) {
    _aiEnrichmentState.value = AiEnrichmentState.Analyzing
    analyzeUrlWithAiUseCase(url)
        .onSuccess { result ->
            applyAiEnrichment(result)
            _aiEnrichmentState.value = AiEnrichmentState.Done
        }
        .onFailure { throwable ->
            _aiEnrichmentState.value = AiEnrichmentState.Idle
            // A throwable without a message falls back to the generic text.
            _aiErrorMessage.emit(throwable.message ?: "Erreur lors de l'analyse IA")
        }
}
