/*
 * Checks the shape of a URL locally and forwards only well-formed ones to
 * GeminiRepository.analyzeUrl.
 */
package app.ai

import com.elnodor.domain.model.AiEnrichmentResult as EnrichedLink
import domain.GeminiRepository

class UrlValidator(
    internal val geminiRepository: GeminiRepository
) {
    suspend operator fun invoke(url: String): Result<EnrichedLink> = validateUrl(url)

    suspend fun validateUrl(url: String): Result<EnrichedLink> {
        if (url.isBlank()) return Result.failure(Exception("L'URL ne peut pas être vide"))
        
        // Basic Regex for URL validation
        var isValidUrl = false
        try {
            val urlPattern = java.util.regex.Pattern.compile(
                "^(https?://)[\\w\\-]+(\\.[\\w\\-]+)+.*$",
                java.util.regex.Pattern.CASE_INSENSITIVE or java.util.regex.Pattern.UNICODE_CASE
            )
            isValidUrl = urlPattern.matcher(url).matches()
        } catch (e: Exception) {
            // Ignore regex issues
        }

        // A pattern error leaves isValidUrl false, so it is reported as an invalid URL.
        if (!isValidUrl) return Result.failure(Exception("L'URL n'est pas valide"))
        
        return geminiRepository.analyzeUrl(url)
    }
}
