// Stand-in for the Gemini API (generateContent), which can't be reached from here: a plain HTTP
// server on 127.0.0.1 whose reply is computed from the prompt it receives. It is not part of the
// app; tests start it and point the app's AI client at it with the "gemini.endpoint" property.
// - a tag request ("Titre: ...") gets the title's words of four letters or more, as a JSON array;
// - a URL request ("URL à analyser: ...") gets a title, description, tags and content type taken
//   from the URL's host and path;
// - a brain dump request ("Texte: ..." up to "Consignes:") gets one task per non-blank line of its
//   text, in a ```json fence as the real model often answers, with an ISO date found in the line as
//   its due date and #words as tags; text without any letter gets a prose answer that is not JSON.
// A request without an API key is refused with 400, as the real API does.
package gemini

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

class GeminiStandInServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Requests received so far, as (model, prompt text). */
    val requests = mutableListOf<Pair<String, String>>()

    val endpoint: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        // Every path reaches this handler, and the model after /models/ is only recorded, never
        // checked, whereas the real API answers an unknown model with an error.
        server.createContext("/") { exchange ->
            val model = exchange.requestURI.path.substringAfter("/models/").substringBefore(":")
            val body = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // Only the text parts of the first content are read, and a part without text makes
            // getString throw, while the real API accepts other parts and turns.
            val prompt = body.getJSONArray("contents").getJSONObject(0).getJSONArray("parts")
                .let { parts -> (0 until parts.length()).joinToString("\n") { parts.getJSONObject(it).getString("text") } }
            synchronized(requests) { requests += model to prompt }
            // Any non-blank key passes here; the real API also refuses keys that are not valid.
            val (code, reply) = if (exchange.requestHeaders.getFirst("x-goog-api-key").isNullOrBlank()) {
                400 to JSONObject().put("error", JSONObject().put("code", 400).put("message", "API key not valid. Please pass a valid API key."))
            } else {
                // The request's other fields are ignored, and the reply carries no usageMetadata,
                // unlike the real API's.
                200 to JSONObject().put("candidates", JSONArray().put(JSONObject()
                    .put("content", JSONObject().put("role", "model").put("parts", JSONArray().put(JSONObject().put("text", answer(prompt)))))
                    .put("finishReason", "STOP")))
            }
            val bytes = reply.toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun answer(prompt: String): String {
        val title = Regex("Titre: (.*)").find(prompt)?.groupValues?.get(1)
        val url = Regex("URL à analyser: (\\S+)").find(prompt)?.groupValues?.get(1)
        val dump = Regex("(?s)Texte: (.*?)\\n\\s*Consignes:").find(prompt)?.groupValues?.get(1).orEmpty()
        return when {
            title != null -> JSONArray(words(title)).toString()
            url != null -> urlAnswer(url)
            dump.none { it.isLetter() } -> "Je n'ai trouvé aucune tâche dans ce texte."
            else -> "```json\n" + brainDumpAnswer(dump) + "\n```"
        }
    }

    private fun words(text: String) = Regex("[\\p{L}0-9]{4,}").findAll(text.lowercase()).map { it.value }.distinct().toList()

    private fun urlAnswer(url: String): String {
        val uri = URI(url)
        val host = uri.host.orEmpty().removePrefix("www.")
        val type = when {
            "youtube" in host || "youtu.be" in host -> "Video"
            "github" in host || "gitlab" in host -> "GitRepository"
            else -> "Article"
        }
        val pathWords = words(uri.path.orEmpty().replace('-', ' ').replace('/', ' '))
        return JSONObject()
            .put("title", (pathWords.joinToString(" ").ifBlank { host }).replaceFirstChar { it.uppercase() })
            .put("description", "Page de $host")
            .put("tags", JSONArray(listOf(host.substringBefore('.')) + pathWords))
            .put("contentType", type)
            .toString()
    }

    private fun brainDumpAnswer(text: String): String {
        val date = Regex("\\d{4}-\\d{2}-\\d{2}")
        val tasks = JSONArray()
        for (line in text.lines().map { it.trim().removePrefix("-").trim() }.filter { it.isNotBlank() }) {
            val tags = Regex("#(\\w+)").findAll(line).map { it.groupValues[1].lowercase() }.toList()
            val title = line.replace(date, "").replace(Regex("#\\w+"), "").trim()
            tasks.put(JSONObject()
                .put("title", title)
                .put("dueDate", date.find(line)?.value ?: JSONObject.NULL)
                .put("tags", JSONArray(tags)))
        }
        val first = text.lines().firstOrNull { it.isNotBlank() }?.trim().orEmpty()
        return JSONObject().put("title", first.take(40)).put("tasks", tasks).toString(2)
    }

    override fun close() = server.stop(0)
}
