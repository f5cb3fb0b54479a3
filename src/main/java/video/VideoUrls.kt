/*
 * Parses the URL with java.net.URI and normalises the host. It then takes the ID from the first
 * path segment, from the segment after a known prefix, or from the v query parameter, and accepts
 * it only if it has the exact shape of an ID.
 */
package video

import java.net.URI

/**
 * Reads the video ID out of a YouTube URL: youtu.be/<id>, youtube.com/watch?v=<id> and the
 * /shorts/, /embed/, /live/ and /v/ paths (www., m. and music. hosts too).
 */
object VideoUrls {

    /** A YouTube video ID: 11 letters, digits, '-' or '_'. */
    private val idPattern = Regex("[A-Za-z0-9_-]{11}")

    /**
     * Must be the first path segment, with the ID right after it, as in /shorts/<id>.
     */
    private val idPathPrefixes = listOf("shorts", "embed", "live", "v")

    /** The video ID, or null when the URL is not a YouTube video link. */
    fun extractId(url: String): String? {
        val uri = try {
            // Surrounding spaces are trimmed; a URL that is still not valid URI syntax yields
            // null.
            URI(url.trim())
        } catch (_: Exception) {
            return null
        }
        val host = uri.host?.lowercase()?.removePrefix("www.")?.removePrefix("m.")?.removePrefix("music.") ?: return null
        val segments = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
        val candidate = when (host) {
            "youtu.be" -> segments.firstOrNull()
            "youtube.com", "youtube-nocookie.com" -> when {
                // Only the first v= parameter counts, read undecoded from the raw query, so
                // watch?feature=share&v=abcdefghijk gives abcdefghijk.
                segments.firstOrNull() == "watch" ->
                    uri.rawQuery.orEmpty().split('&')
                        .firstOrNull { it.startsWith("v=") }
                        ?.removePrefix("v=")
                segments.size >= 2 && segments[0] in idPathPrefixes -> segments[1]
                else -> null
            }
            else -> null
        }
        // Needs exactly 11 allowed characters; a 10-character candidate, or one with extra
        // characters, gives null.
        return candidate?.takeIf { idPattern.matches(it) }
    }
}
