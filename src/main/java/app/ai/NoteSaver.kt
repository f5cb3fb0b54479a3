/*
 * Rejects a note only when both its title and its description are blank, and otherwise returns the
 * Result of GeminiRepository.enrichOnIo unchanged.
 */
package app.ai

import com.elnodor.domain.model.AiEnrichmentResult as EnrichedLink
import domain.GeminiRepository

class NoteSaver(
    internal val geminiRepository: GeminiRepository
) {
    suspend operator fun invoke(title: String, description: String): Result<EnrichedLink> = saveNote(title, description)

    suspend fun saveNote(title: String, description: String): Result<EnrichedLink> {
        if (title.isBlank() && description.isBlank()) {
            return Result.failure(Exception("Titre et description vides"))
        }
        return geminiRepository.enrichOnIo(title, description)
    }
}
