/*
 * Calls a generative model to turn a URL into a title, description, tags and content type, to
 * suggest tags for a title and description, and to split free text into dated, tagged tasks. The
 * public suspend methods read the API key and model name from the TokenManager, switch to the IO
 * dispatcher and hand off to private builders. Each builder assembles a generation config, a
 * request and a French prompt, sends it, strips Markdown code fences from the reply and parses the
 * result with org.json. URL and tag calls report failures through Result, while the brain dump
 * path replaces an unusable reply with a local line split.
 */
package app.repository

import app.settings.TokenManager
import domain.GeminiRepository
import com.elnodor.domain.model.AiContentType
import com.elnodor.domain.model.AiEnrichmentResult
import com.elnodor.domain.model.BrainDumpResult
import com.elnodor.domain.model.BrainDumpTaskSuggestion
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class AiEnrichmentService(
    internal val tokenManager: TokenManager,
    private val okHttpClient: OkHttpClient
) : GeminiRepository {

    /**
     * Built lazily from the injected client with newBuilder, so it shares that client's connection
     * pool but uses 4-second connect and read timeouts; it is created on first access only.
     */
    private val httpClient by lazy {
        okHttpClient.newBuilder()
            .connectTimeout(4, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(4, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }

    /**
     * A null, empty or whitespace-only key counts as missing.
     */
    override fun hasApiKey(): Boolean {
        return !tokenManager.getGeminiApiKey().isNullOrBlank()
    }

    /**
     * Internal, so other code in the module can read and fill it; keeps at most 50 brain dump
     * results and drops the least recently used entry first.
     */
    internal val resultCache = android.util.LruCache<String, BrainDumpResult>(50)
    
    private val linkCache = android.util.LruCache<String, Boolean>(50)
    
    private val enrichCache = android.util.LruCache<String, AiEnrichmentResult>(30)

    /**
     * A missing key is passed on as an empty string rather than rejected here, so the resulting
     * request error lands inside the returned Result; runCatching also captures the exception that
     * enrichUrl rethrows when parsing fails or the title is blank.
     */
    override suspend fun analyzeUrl(url: String): Result<AiEnrichmentResult> =
        withContext(Dispatchers.IO) {
            runCatching {
                enrichUrl(
                    tokenManager.getGeminiApiKey().orEmpty(),
                    tokenManager.getGeminiModel(),
                    url
                )
            }
        }

    /**
     * Same pattern as analyzeUrl: request errors and JSON errors from suggestTags come back as
     * Result.failure instead of being thrown.
     */
    override suspend fun generateTags(title: String, description: String): Result<List<String>> =
        withContext(Dispatchers.IO) {
            runCatching {
                suggestTags(
                    tokenManager.getGeminiApiKey().orEmpty(),
                    tokenManager.getGeminiModel(),
                    title,
                    description
                )
            }
        }

    // BrainContinuation holds the body: blank check, cache, key check, then the model fallback chain.
    override suspend fun analyzeBrainDump(text: String, today: String): BrainDumpResult = withContext(Dispatchers.IO) {
        BrainContinuation(this@AiEnrichmentService, text, today).run()
    }

    /**
     * Parse failures never escape this method: malformed JSON or a reply with no usable task falls
     * back to fallbackBrainDump. Only a null reply text or an exception from send reaches the
     * caller.
     */
    internal suspend fun brainDump(apiKey: String, model: String, text: String, today: String): BrainDumpResult {
        // 0.3f and 1024 are stored on the dispatcher and read back with casts to build the
        // GenerationConfig.
        val dispatcher = ai.config.TaggedDispatcher(0, null, null)
        dispatcher.first = 0.3f
        dispatcher.second = 1024
        val config = ai.model.GenerationConfig(
            dispatcher.first as Float,
            dispatcher.second as Int
        )

        val accessor = ai.model.AiRequest(
            apiKey = apiKey,
            modelName = model,
            generationConfig = config
        )
        
        // The prompt includes today's date so the model can resolve relative dates, and asks for
        // one JSON object whose tasks each carry a title, dueDate and tags.
        val prompt = ai.model.AiMessageFactory.create("user", 
            { """
            Tâche: Transformer ce brain dump en une liste de tâches.
            Date du jour (pour les dates relatives): $today
            Texte: $text

            Consignes:
            1. Donne un titre court qui résume l'ensemble.
            2. Chaque tâche a un titre, une date d'échéance ISO (AAAA-MM-JJ) ou null, et des tags en lowercase.
            3. Réponds UNIQUEMENT avec un objet JSON de la forme:
            {"title": "Titre", "tasks": [{"title": "Tâche", "dueDate": null, "tags": ["tag"]}]}
            """.trimIndent() })

        val session = accessor.send(prompt)

        // The null check sits before the try block, so an empty reply throws instead of producing
        // the fallback.
        val response = (session.deferredText.value as String?) ?: throw Exception("Réponse vide pour le brain dump")
        return try {
            // Code fences are stripped first because the model may wrap the JSON in ```json
            // blocks; JSONObject throws on anything that is still not a single object, and the
            // catch turns that into the fallback.
            val json = JSONObject(
                response.replace(
                    "```json",
                    ""
                ).replace("```", "").trim()
            )
            // A missing or blank title becomes Brain Dump; longer titles are cut to 80 characters.
            val title = json.optString("title", "").trim().ifBlank { "Brain Dump" }.take(80)
            val tasksArray = json.optJSONArray("tasks")
            val tasks = mutableListOf<BrainDumpTaskSuggestion>()
            if (tasksArray != null) {
                for (i in 0 until tasksArray.length()) {
                    // Entries that are not objects, or whose title is blank, are skipped, so the
                    // result can hold fewer tasks than the reply lists.
                    val obj = tasksArray.optJSONObject(i) ?: continue
                    val taskTitle = obj.optString("title", "").trim().take(80)
                    if (taskTitle.isBlank()) continue

                    // A missing key and a JSON null both map to null; a literal string such as
                    // "null" is still passed on, and parseDueDate rejects it.
                    val dueDateRaw = if (obj.has("dueDate") && !obj.isNull("dueDate")) {
                        obj.optString("dueDate")
                    } else {
                        null
                    }
                    val dueDate = parseDueDate(dueDateRaw)

                    val tags = mutableListOf<String>()
                    val tagsArray = obj.optJSONArray("tags")
                    if (tagsArray != null) {
                        for (j in 0 until tagsArray.length()) {
                            // Normalises each tag: " #Work Tasks " becomes work-tasks. Tags are
                            // capped at 30 characters and blank results are dropped.
                            val tag = tagsArray.optString(j).trim().trimStart('#')
                                .lowercase()
                                .replace(" ", "-")
                                .take(30)
                            if (tag.isNotBlank()) tags.add(tag)
                        }
                    }

                    tasks.add(
                        BrainDumpTaskSuggestion(
                            title = taskTitle,
                            dueDate = dueDate,
                            tags = tags.toList()
                        )
                    )
                }
            }

            // An empty task list after skipping is treated like a failed parse; otherwise at most
            // the first 12 tasks are kept, in reply order.
            if (tasks.isEmpty()) {
                fallbackBrainDump(
                    text
                )
            } else {
                BrainDumpResult(
                    generatedTitle = title,
                    tasks = tasks.toList().take(12)
                )
            }
        } catch (e: Exception) {
            fallbackBrainDump(text)
        }
    }

    // Splits the raw text into simple tasks when the AI response is unusable
    internal fun fallbackBrainDump(text: String): BrainDumpResult {
        // For "buy milk; call Bob\n• pay rent" the pieces are buy milk, call Bob and pay rent.
        // Only the first 8 non-blank pieces are kept, each cut to 80 characters.
        val cards = text.split("\n", ";", "•", "-")
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .take(8)
            .map { BrainDumpTaskSuggestion(title = it.take(80), dueDate = null, tags = emptyList()) }
            .ifEmpty {
                // Reached only when every piece is blank, such as text made only of separators and
                // spaces; the single task then takes the raw text cut to 80 characters, or
                // Nouvelle tâche if that is blank.
                listOf(
                    BrainDumpTaskSuggestion(
                        title = text.take(80).ifBlank { "Nouvelle tâche" },
                        dueDate = null,
                        tags = emptyList()
                    )
                )
            }
        // The first task's title doubles as the overall title; cards is never empty at this point,
        // so the Brain Dump default is not used.
        return BrainDumpResult(
            generatedTitle = cards.firstOrNull()?.title ?: "Brain Dump",
            tasks = cards
        )
    }

    // Accepts an ISO instant or an ISO date; returns epoch millis or null
    private fun parseDueDate(raw: String?): Long? {
        // Besides blank input, the words null, none and aucune, in any letter case, also mean no
        // date.
        if (raw == null || raw.isBlank()) return null
        val value = raw.trim()
        if (value.equals("null", ignoreCase = true) ||
            value.equals("none", ignoreCase = true) ||
            value.equals("aucune", ignoreCase = true)
        ) {
            return null
        }
        // A full ISO instant with an offset or Z is converted directly. A plain AAAA-MM-JJ date
        // becomes the start of that day in the device's default time zone. Anything else yields
        // null rather than an error.
        return try {
            Instant.parse(value).toEpochMilli()
        } catch (e: Exception) {
            try {
                LocalDate.parse(value, DateTimeFormatter.ISO_DATE)
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            } catch (e2: Exception) {
                null
            }
        }
    }

    /**
     * Nothing is caught here: an empty reply or malformed JSON throws, and generateTags wraps the
     * exception in a failure. Tags are returned exactly as the model gave them, without the
     * lowercasing or length limits applied in the other parsers.
     */
    private suspend fun suggestTags(
        apiKey: String,
        model: String,
        title: String,
        description: String
    ): List<String> {
        // 0.5f and 512 go through the same set-then-cast steps as in brainDump.
        val dispatcher = ai.config.TaggedDispatcher(0, null, null)
        dispatcher.first = 0.5f
        dispatcher.second = 512
        val config = ai.model.GenerationConfig(
            dispatcher.first as Float,
            dispatcher.second as Int
        )

        val accessor = ai.model.AiRequest(
            apiKey = apiKey,
            modelName = model,
            generationConfig = config
        )

        val prompt = """
            Tâche: Générer des tags pertinents pour ce contenu.
            Titre: $title
            Description: $description
            
            Consignes:
            1. Suggère 5 à 10 tags pertinents.
            2. Tags en lowercase, mots simples ou composés avec tirets.
            3. Réponds UNIQUEMENT avec un tableau JSON de chaînes.
            Exemple: ["android", "kotlin", "dev-tools"]
        """.trimIndent()

        val promptPayload = ai.model.AiMessageFactory.create("user", { prompt })
        val session = accessor.send(promptPayload)

        val text = (session.deferredText.value as String?) ?: throw Exception("Réponse vide")
        
        // Clean output
        val jsonStr = text
            .replace(
                "```json",
                ""
            )
            .replace("```", "")
            .trim()
            
        // After the fences are removed, the reply must be a bare JSON array; an object or
        // surrounding text throws.
        val array = org.json.JSONArray(jsonStr)
        val tags = mutableListOf<String>()
        for (i in 0 until array.length()) {
            // getString throws on a null element, which fails the whole call rather than skipping
            // that tag.
            tags.add(array.getString(i))
        }
        return tags
    }

    /**
     * Parse problems are first collected into a Result and then rethrown by getOrThrow, so the
     * caller sees an exception; analyzeUrl catches it again through runCatching.
     */
    private suspend fun enrichUrl(
        apiKey: String, 
        model: String, 
        url: String
    ): AiEnrichmentResult {
        val dispatcher = ai.config.TaggedDispatcher(0, null, null)
        dispatcher.first = 0.7f
        dispatcher.second = 1024
        val config = ai.model.GenerationConfig(
            dispatcher.first as Float,
            dispatcher.second as Int
        )

        val client = ai.model.AiRequest(
            apiKey = apiKey, 
            modelName = model,
            generationConfig = config
        )
        
        // Specific tailored prompt for URL metadata
        val prompt = """
Rôle: Tu es un assistant expert en classification de contenu web pour l'application Shaarli.

Tâche: Analyser les métadonnées de l'URL fournie pour extraire un titre, une description et des tags.

URL à analyser: $url

${if (url.contains("youtube.com") || url.contains("youtu.be")) """- C'est une vidéo YouTube. Essaie d'identifier le créateur de la vidéo.
- Si la description de la vidéo est disponible, utilise-la pour le résumé.
- Tags suggérés: youtube, video, [nom de la chaîne], [sujet principal]""" 
else if (url.contains("github.com") || url.contains("gitlab.com")) """- C'est un dépôt de code. Essaie d'identifier le langage principal.
- Extrait l'objectif du projet depuis le README si visible.
- Tags suggérés: dev, open-source, [langage], [framework]"""
else ""}

Règles CRITIQUES de sécurité anti-hallucination :
1. Si tu ne peux pas accéder au contenu réel de la page ou si l'URL est opaque (ex: raccourci, ID vidéo), NE DEVINE PAS. Base-toi uniquement sur les informations explicites dans l'URL.
2. Si c'est une vidéo YouTube, essaie d'extraire le contexte de l'ID si tu le connais, sinon indique "Vérifier le titre" dans le titre.
3. Ne jamais inventer de détails (comme le prix d'une maison) si tu n'as pas la preuve visuelle ou textuelle.

Format de sortie (JSON Strict uniquement) :
{
  "title": "Titre extrait ou 'Titre non trouvé'",
  "description": "Résumé factuel (max 200 mots).",
  "tags": ["tag1", "tag2", "tag3"],
  "contentType": "Un parmi: Article, Video, Tutorial, GitRepository, Other"
}

Consignes :
- Tags en lowercase, sans accents si possible.
- ContentType strict.
- JSON valide sans Markdown (pas de ```json).
        """.trimIndent()

        // The prompt above adds YouTube or GitHub/GitLab hints only when the URL contains those
        // host names as substrings; other URLs get no extra section.
        val contentsPayload = ai.model.AiMessageFactory.create("user", { prompt })
        val session = client.send(contentsPayload)
        
        // A null reply throws here directly, outside the Result wrapping used for parse errors
        // below.
        val text = (session.deferredText.value as String?) ?: throw Exception("Réponse vide de Gemini")
        val result = try {
            val jsonStr = text
                .replace(
                    "```json",
                    ""
                )
                .replace("```", "")
                .trim()
            val json = JSONObject(jsonStr)
            
            // The title is cut to 100 characters, but the description is kept whole.
            val title = json.optString("title", "").take(100)
            val description = json.optString("description", "")
            
            val tagsArray = json.optJSONArray("tags")
            val tags = mutableListOf<String>()
            if (tagsArray != null) {
                for (i in 0 until tagsArray.length()) {
                     // Each tag is lowercased, spaces become hyphens and the tag is cut to 50
                     // characters; at most 15 are returned.
                     val t = tagsArray.optString(i).lowercase().replace(" ", "-").take(50)
                     if (t.isNotBlank()) tags.add(t)
                }
            }
            
            // Matching runs on the lowercased string, so Video, vidéo and Git all map correctly;
            // an unknown or missing value becomes OTHER.
            val contentTypeStr = json.optString("contentType", "Other").lowercase()
            val contentType = when (contentTypeStr) {
                "article" -> AiContentType.ARTICLE
                "video", "vidéo" -> AiContentType.VIDEO
                "tutorial", "tutoriel" -> AiContentType.TUTORIAL
                "gitrepository", "git", "dépôt git", "repository" -> AiContentType.GIT_REPOSITORY
                else -> AiContentType.OTHER
            }

            // A blank title counts as a failure even when the other fields parsed.
            if (title.isBlank()) {
                Result.failure(Exception("Impossible d'extraire un titre de la réponse"))
            } else {
                Result.success(
                    AiEnrichmentResult(
                        title = title,
                        description = description,
                        tags = tags.take(15),
                        contentType = contentType
                    )
                )
            }
        } catch (e: Exception) {
            // In case of non-JSON or unparseable response
            Result.failure(Exception("Erreur lors du parsing de la réponse Gemini: ${e.message}"))
        }
        return result.getOrThrow()
    }

    /**
     * Reachability depends only on the status code: any response other than 404 or 410, including
     * 403 or 5xx, counts as reachable.
     */
    private fun isUrlReachable(url: String): Boolean {
        return try {
            val request = Request.Builder()
                .url(url)
                .head()
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .header("Accept-Language", "en-US,en;q=0.9")
                .build()
            
            // use closes the response once the code has been read.
            httpClient.newCall(request).execute().use { response ->
                response.code != 404 && response.code != 410
            }
        } catch (e: Exception) {
            // If the HEAD request fails, retry with a GET and check only the status code
            try {
                val getRequest = Request.Builder()
                    .url(url)
                    .get()
                    .header("User-Agent", "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                    .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                    .build()
                
                // Only exceptions from the HEAD call lead here; a HEAD that returns 404 does not
                // trigger this GET.
                httpClient.newCall(getRequest).execute().use { response ->
                    response.code != 404 && response.code != 410
                }
            } catch (e2: Exception) {
                // If both requests throw, for example on a timeout or an invalid URL passed to the
                // builder, the URL counts as unreachable.
                false
            }
        }
    }
}
