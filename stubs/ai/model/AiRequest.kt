// Stand-in for the Google AI client SDK's GenerativeModel (the SDK is not served here): POSTs a
// v1beta generateContent request for the model, with the key and generation config, and reads the
// candidates of the reply. The endpoint is the real Gemini API unless the system property
// "gemini.endpoint" points it elsewhere (the tests point it at GeminiStandInServer on loopback).
package ai.model

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class AiRequest(
    val apiKey: String,
    val modelName: String,
    val generationConfig: GenerationConfig?,
    val requestOptions: ClientConfig = ClientConfig()
) {
    suspend fun send(vararg prompt: Content): ModelSession = withContext(Dispatchers.IO) {
        val endpoint = System.getProperty("gemini.endpoint", DEFAULT_ENDPOINT).trimEnd('/')
        val body = JSONObject().put("contents", JSONArray(prompt.map { it.toJson() }))
        generationConfig?.let { config ->
            body.put("generationConfig", JSONObject().apply {
                config.temperature?.let { put("temperature", it.toDouble()) }
                config.maxOutputTokens?.let { put("maxOutputTokens", it) }
            })
        }
        val request = Request.Builder()
            .url("$endpoint/${requestOptions.apiVersion}/models/$modelName:generateContent")
            .header("x-goog-api-key", apiKey)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body.string()
            if (!response.isSuccessful) {
                // A failed status throws a plain Exception with the server's message, where the
                // SDK throws its own typed exceptions.
                throw Exception("HTTP ${response.code}: ${errorMessage(text)}")
            }
            parse(JSONObject(text))
        }
    }

    private fun Content.toJson(): JSONObject {
        val parts = JSONArray()
        for (part in this.parts) {
            // Only text parts are sent; an image part is dropped, while the SDK sends it as inline
            // data.
            if (part is TagDao) parts.put(JSONObject().put("text", part.text))
        }
        return JSONObject().put("role", role).put("parts", parts)
    }

    private fun errorMessage(body: String): String =
        runCatching { JSONObject(body).getJSONObject("error").getString("message") }.getOrDefault(body)

    private fun parse(json: JSONObject): ModelSession {
        val candidates = ArrayList<Candidate>()
        val array = json.optJSONArray("candidates") ?: JSONArray()
        for (i in 0 until array.length()) {
            val candidate = array.getJSONObject(i)
            val content = candidate.optJSONObject("content")
            val parts = ArrayList<Any?>()
            val partArray = content?.optJSONArray("parts") ?: JSONArray()
            for (j in 0 until partArray.length()) {
                partArray.getJSONObject(j).optString("text", null)?.let { parts.add(TagDao(it)) }
            }
            val finishReason = runCatching { FinishReason.valueOf(candidate.optString("finishReason")) }
                .getOrDefault(FinishReason.UNKNOWN)
            candidates.add(Candidate(Content(content?.optString("role", "model") ?: "model", parts), emptyList<Any>(), emptyList<Any>(), finishReason))
        }
        val blockReason = json.optJSONObject("promptFeedback")?.optString("blockReason", null)
            ?.let { runCatching { BlockReason.valueOf(it) }.getOrDefault(BlockReason.UNKNOWN) }
        // A blocked prompt or a candidate stopped early is returned as is, where the SDK's
        // generateContent throws PromptBlockedException or ResponseStoppedException.
        return ModelSession(candidates, blockReason?.let { PromptFeedback(it, emptyList<Any>()) })
    }

    companion object {
        const val DEFAULT_ENDPOINT = "https://generativelanguage.googleapis.com"
        private val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
    }
}
