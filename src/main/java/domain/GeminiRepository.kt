package domain

import com.elnodor.domain.model.AiContentType
import com.elnodor.domain.model.AiEnrichmentResult
import com.elnodor.domain.model.BrainDumpResult

/**
 * The Gemini features: analysing a URL, suggesting tags, turning a brain dump into tasks.
 * AiEnrichmentService implements it with the key and model from the settings.
 */
interface GeminiRepository {
    fun hasApiKey(): Boolean

    suspend fun analyzeUrl(url: String): Result<AiEnrichmentResult>

    suspend fun generateTags(title: String, description: String): Result<List<String>>

    /**
     * The suggested tasks; an unusable reply falls back to splitting the text locally. Relative
     * dates in the text count from today (ISO date).
     */
    suspend fun analyzeBrainDump(text: String, today: String = java.time.LocalDate.now().toString()): BrainDumpResult

    /** The title and description with the tags Gemini suggests for them. */
    suspend fun enrichOnIo(title: String, description: String): Result<AiEnrichmentResult> =
        generateTags(title, description).map { tags -> AiEnrichmentResult(title, description, tags, AiContentType.OTHER) }
}
