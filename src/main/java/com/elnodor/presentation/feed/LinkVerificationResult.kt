package com.elnodor.presentation.feed

/**
 * Outcome of checking one selected link from the feed (HTTP HEAD on its URL).
 */
sealed class LinkVerificationResult {
    /** The link answered with a status below 400. */
    data object Ok : LinkVerificationResult()

    /** The link answered with an error status. */
    data class Broken(val statusCode: Int) : LinkVerificationResult()

    /** The link could not be reached at all (bad URL, network error). */
    data class Error(val message: String?) : LinkVerificationResult()
}
