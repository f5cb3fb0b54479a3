package com.elnodor.presentation.add

/**
 * Messages for the outcomes of an AI analysis of a URL.
 */
object AnalyzeUrlResults {
    /** The page itself could not be fetched, so there is nothing to analyse. */
    const val CONTENT_FETCH_FAILED = "Impossible de récupérer le contenu de la page"
}
