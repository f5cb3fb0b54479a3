/*
 * Turns repository save outcomes into Result failures whose exception carries an HTTP-style code,
 * so callers can branch on statusCode.
 */
package com.elnodor.presentation.add

import repository.AddLinkResult

/**
 * A refused save, with the HTTP-like status: 409 when the URL already belongs to the link
 * [existingPostId] (null when its id is unknown), 404 when the link to overwrite is gone.
 */
class ApiError(
    val statusCode: Int,
    val existingPostId: Int? = null,
    message: String? = null,
) : Exception(message) {
    /**
     * takeIf turns an id of 0 into null. For example, existingId 0 gives ApiError(409, null) and
     * existingId 17 gives ApiError(409, 17).
     */
    companion object {
        /** The outcome of LinkRepository.addLink as a Result: a refusal fails with an ApiError. */
        fun resultOf(result: AddLinkResult): Result<Unit> =
            when (result) {
                is AddLinkResult.Success -> Result.success(Unit)
                is AddLinkResult.Duplicate ->
                    Result.failure(ApiError(409, result.existingId.takeIf { it != 0 }, "Ce lien existe déjà"))
                is AddLinkResult.NotFound -> Result.failure(ApiError(404, null, "Lien introuvable"))
            }
    }
}
