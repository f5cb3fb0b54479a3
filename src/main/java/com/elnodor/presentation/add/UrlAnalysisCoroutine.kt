/*
 * A suspend block taking a CoroutineScope that runs one URL task chosen by mode and returns its
 * result untyped.
 */
package com.elnodor.presentation.add

import kotlinx.coroutines.CoroutineScope

internal class UrlAnalysisCoroutine(
    private val viewModel: AddLinkViewModel,
    private val url: String,
    // 0: AI analysis of the URL, otherwise metadata extraction.
    private val mode: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> viewModel.analyzeUrlWithAiUseCase.validateUrl(url)
            else -> try {
                viewModel.metadataExtractor.extract(url)
            } catch (e: Exception) {
                null
            }
        }
    }
}
