package app.stream

import android.content.Context
import android.net.Uri
import android.util.Log
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Every request uses the blocking execute call, so resolve must not run on the main thread. Each
 * connect or read may wait up to 10 seconds.
 */
class StreamResolver(context: Context) {

    /**
     * Redirects are followed only for sniffing; the returned stream keeps the URL as given, not
     * the redirect target.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    companion object {
        private const val TAG = "StreamResolver"

        /** MIME types that indicate a direct audio file stream */
        private val AUDIO_MIME_TYPES = setOf(
            "audio/mpeg", "audio/mp3", "audio/aac", "audio/aacp", "audio/x-aac",
            "audio/ogg", "audio/vorbis", "audio/opus", "audio/wav", "audio/x-wav",
            "audio/flac", "audio/x-flac", "audio/mp4", "audio/x-m4a", "audio/x-ms-wma"
        )

        /** MIME types that indicate a playlist to resolve */
        private val PLAYLIST_MIME_TYPES = setOf(
            "audio/x-mpegurl",       // M3U
            "application/vnd.apple.mpegurl", // M3U8/HLS
            "audio/x-scpls",         // PLS
            "application/pls+xml",   // PLS XML
            "video/x-ms-asf",        // ASX/WMS
            "application/x-mms-framed"
        )

        /** MIME types that indicate HLS — let ExoPlayer handle natively */
        private val HLS_MIME_TYPES = setOf(
            "application/vnd.apple.mpegurl",
            "application/x-mpegurl",
            "audio/x-mpegurl"
        )

        /** Common audio file extensions to MIME type mapping */
        internal val EXTENSION_MIME_TYPES = mapOf(
            "mp3" to "audio/mpeg",
            "aac" to "audio/aac",
            "ogg" to "audio/ogg",
            "oga" to "audio/ogg",
            "opus" to "audio/opus",
            "wav" to "audio/wav",
            "flac" to "audio/flac",
            "m4a" to "audio/mp4",
            "wma" to "audio/x-ms-wma",
            "m3u" to "audio/x-mpegurl",
            "m3u8" to "application/vnd.apple.mpegurl",
            "pls" to "audio/x-scpls",
            "asx" to "video/x-ms-asf",
            "mpd" to "application/dash+xml"
        )

        /** Extract file extension from a URL path */
        fun getExtension(url: String): String? {
            return try {
                val path = Uri.parse(url).path ?: return null
                val fileName = path.substringAfterLast("/")
                if (fileName.contains(".")) {
                    // "/a/b.m3u8" gives "m3u8". A trailing dot gives an empty string, and
                    // extensions over five characters are rejected; both yield null.
                    fileName.substringAfterLast(".").lowercase().takeIf { it.length in 1..5 }
                } else null
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Resolve a stream URL into a playable ResolvedStream.
     * Downloads playlists and follows redirects.
     */
    fun resolve(streamUrl: String): ResolvedStream {
        // Sniff the Content-Type via HEAD request (no data body).
        // If HEAD fails, fall back to a GET with Icy-MetaData header
        // and immediately close the connection.
        val sniffedType = try {
            val headRequest = RequestBuilder()
                .url(streamUrl)
                .method("HEAD", null)
                .header("User-Agent", "ElnoDor/1.0 (Android)")
                .header("Accept", "*/*")
                .build()
            // Content-Type wins over icy-name. A missing type or a non-2xx status falls through to
            // the GET sniff via the sentinel.
            client.newCall(headRequest).execute().use { response ->
                if (response.isSuccessful) {
                    val ct = response.header("Content-Type")
                    val icyName = response.header("icy-name")
                    when {
                        // Lowercased so the prefix checks against the lowercase type sets match.
                        ct != null -> ct.lowercase()
                        icyName != null -> "audio/mpeg"
                        else -> "__head_failed__"
                    }
                } else {
                    "__head_failed__"
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "HEAD failed for $streamUrl: ${e.message}")
            "__head_failed__"
        }

        // If HEAD failed, try a GET and close immediately to sniff Content-Type
        val finalSniffedType = if (sniffedType == "__head_failed__") {
            try {
                val getRequest = RequestBuilder()
                    .url(streamUrl)
                    .header("User-Agent", "ElnoDor/1.0 (Android)")
                    .header("Accept", "*/*")
                    .header("Range", "bytes=0-1024")
                    .header("Icy-MetaData", "1")
                    .build()
                // The body is never read, and use closes the response, so a live stream stops
                // after its headers.
                client.newCall(getRequest).execute().use { response ->
                    val ct = response.header("Content-Type")
                    val icyName = response.header("icy-name")
                    val icyGenre = response.header("icy-genre")
                    // Continuous stream with ICY headers = audio
                    when {
                        // ICY headers only matter when Content-Type is absent; then the stream is
                        // taken as MP3.
                        icyName != null || icyGenre != null -> {
                            // Has ICY headers but might have no Content-Type
                            if (ct != null) ct.lowercase() else "audio/mpeg"
                        }
                        ct != null -> ct.lowercase()
                        else -> null
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "GET sniff also failed for $streamUrl: ${e.message}")
                null
            }
        } else {
            sniffedType
        }

        Log.d(TAG, "Sniffed Content-Type for $streamUrl: $finalSniffedType")

        // If we still have no Content-Type at all, assume it's a progressive audio stream.
        if (finalSniffedType == null) {
            // Reached only when the GET sniff threw or returned neither Content-Type nor ICY
            // headers.
            Log.d(TAG, "No Content-Type detected, assuming progressive audio/mpeg")
            return ResolvedStream(streamUrl, "audio/mpeg")
        }

        // Branch order matters: "application/dash+xml" and "application/pls+xml" contain "xml" but
        // are caught before the RSS branch. Prefix matching tolerates parameters, so "audio/mpeg;
        // charset=utf-8" plays as "audio/mpeg". The PLS and RSS branches download the body and can
        // throw IllegalStateException.
        return when {
            // ── Direct audio MIME type → play directly ──────────────────
            AUDIO_MIME_TYPES.any { finalSniffedType.startsWith(it) } ->
                ResolvedStream(streamUrl, finalSniffedType.substringBefore(";").trim())

            // ── HLS → let ExoPlayer handle natively; M3U → download and resolve ──
            HLS_MIME_TYPES.any { finalSniffedType.startsWith(it) } ->
                if (finalSniffedType.startsWith("application/vnd.apple.mpegurl")) {
                    ResolvedStream(streamUrl, "application/vnd.apple.mpegurl")
                } else {
                    resolveM3u(streamUrl)
                }

            // ── DASH → let ExoPlayer handle natively ────────────────
            finalSniffedType.startsWith("application/dash+xml") ->
                ResolvedStream(streamUrl, "application/dash+xml")

            // ── PLS/SCPLS → download and resolve ────────────────────────
            finalSniffedType.contains("scpls") || finalSniffedType.contains("pls") ->
                resolvePls(streamUrl)

            // ── RSS/XML → download, extract enclosure, resolve ──────────
            finalSniffedType.contains("xml") ||
            finalSniffedType.contains("rss") ||
            finalSniffedType.contains("atom") -> resolveRss(streamUrl)

            // ── octet-stream → assume raw audio stream ──────────────────
            finalSniffedType.startsWith("application/octet-stream") -> {
                Log.d(TAG, "octet-stream detected, assuming progressive audio/mpeg")
                ResolvedStream(streamUrl, "audio/mpeg")
            }

            // ── binary/octet-stream → assume raw audio stream ───────────
            finalSniffedType.startsWith("binary/octet-stream") -> {
                Log.d(TAG, "binary/octet-stream detected, assuming progressive audio/mpeg")
                ResolvedStream(streamUrl, "audio/mpeg")
            }

            // ── text/html → try as progressive stream ───────────────────
            finalSniffedType.startsWith("text/html") -> {
                Log.w(TAG, "Got text/html for $streamUrl — trying as progressive stream")
                ResolvedStream(streamUrl, null)
            }

            // ── ASX → download and resolve ──────────────────────────────
            finalSniffedType.startsWith("video/x-ms-asf") -> resolveAsx(streamUrl)

            // ── Fallback → pass sniffed type to ExoPlayer ───────────────
            else -> {
                Log.d(TAG, "Unknown Content-Type '$finalSniffedType', passing to ExoPlayer as-is")
                ResolvedStream(streamUrl, finalSniffedType.substringBefore(";").trim())
            }
        }
    }


    /**
     * Download a playlist URL and extract the first stream URL for M3U.
     * Playlists with HLS tags are passed on as HLS.
     */
    internal fun resolveM3u(playlistUrl: String): ResolvedStream {
        val body = fetchBody(playlistUrl)
        // M3U: extract non-comment, non-empty lines
        val lines = body.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        // "#EXTINF" also appears in plain extended M3U, so such lists are handed over whole as HLS
        // instead of resolving their first entry.
        val hasHlsTag = body.contains("#EXT-X-") || body.contains("#EXTINF")
        if (hasHlsTag) {
            // This is a master playlist / media playlist — ExoPlayer handles HLS natively
            return ResolvedStream(playlistUrl, "application/vnd.apple.mpegurl")
        }
        // Only the first non-comment line is used; an M3U with none throws.
        val firstUrl = lines.firstOrNull()
            ?: throw IllegalStateException("No stream URL found in M3U: $playlistUrl")
        Log.d(TAG, "M3U resolved: $firstUrl")
        // Recursively resolve — the first URL could be another playlist
        return resolveByExtension(firstUrl)
    }

    /**
     * Download a PLS file and extract the first File entry.
     */
    internal fun resolvePls(plsUrl: String): ResolvedStream {
        val body = fetchBody(plsUrl)
        // PLS format: FileN=URL
        val pattern = Regex("""^File\d+=(.+)$""", RegexOption.MULTILINE)
        val fileUrl = pattern.find(body)?.groupValues?.get(1)?.trim()
            ?: throw IllegalStateException("No File entry found in PLS: $plsUrl")
        Log.d(TAG, "PLS resolved: $fileUrl")
        // The entry is classified by extension only, never sniffed; a nested playlist is fetched
        // and resolved in turn.
        return resolveByExtension(fileUrl)
    }

    /**
     * Download an RSS/XML feed and extract the first audio enclosure/media:content URL.
     */
    internal fun resolveRss(rssUrl: String): ResolvedStream {
        val body = fetchBody(rssUrl)
        // <enclosure url="..." type="audio/..." />
        val enclosurePattern = Regex(
            """<enclosure[^>]+url\s*=\s*"([^"]+)"[^>]*/?>""",
            RegexOption.IGNORE_CASE
        )
        val enclosureMatch = enclosurePattern.find(body)
        if (enclosureMatch != null) {
            val url = enclosureMatch.groupValues[1].trim()
            Log.d(TAG, "RSS enclosure resolved: $url")
            return resolveByExtension(url)
        }
        // <media:content url="..." type="audio/..." />
        val mediaPattern = Regex(
            """<media:content[^>]+url\s*=\s*"([^"]+)"[^>]*/?>""",
            RegexOption.IGNORE_CASE
        )
        val mediaMatch = mediaPattern.find(body)
        if (mediaMatch != null) {
            val url = mediaMatch.groupValues[1].trim()
            Log.d(TAG, "RSS media:content resolved: $url")
            return resolveByExtension(url)
        }
        throw IllegalStateException("No audio enclosure found in RSS feed: $rssUrl")
    }

    /**
     * Download an ASX playlist and extract the first <ref> URL.
     */
    internal fun resolveAsx(asxUrl: String): ResolvedStream {
        val body = fetchBody(asxUrl)
        val pattern = Regex(
            """<ref\s+href\s*=\s*"([^"]+)"""",
            RegexOption.IGNORE_CASE
        )
        val refUrl = pattern.find(body)?.groupValues?.get(1)?.trim()
            ?: throw IllegalStateException("No <ref> found in ASX: $asxUrl")
        Log.d(TAG, "ASX resolved: $refUrl")
        return resolveByExtension(refUrl)
    }

    /**
     * Resolve a stream URL by its file extension.
     * Playlists are downloaded and resolved; other URLs are returned with the
     * MIME type mapped from their extension, or null if none is known.
     */
    private fun resolveByExtension(url: String): ResolvedStream {
        val ext = getExtension(url)
        return when (ext) {
            "m3u" -> resolveM3u(url)
            "pls" -> resolvePls(url)
            "asx" -> resolveAsx(url)
            "m3u8" -> ResolvedStream(url, "application/vnd.apple.mpegurl")
            "mpd" -> ResolvedStream(url, "application/dash+xml")
            else -> {
                // A missing or unmapped extension gives a null mimeType.
                val mime = ext?.let { EXTENSION_MIME_TYPES[it] }
                ResolvedStream(url, mime)
            }
        }
    }

    /**
     * Fetch the body of a URL as a string.
     */
    private fun fetchBody(url: String): String {
        val request = RequestBuilder()
            .url(url)
            .header("User-Agent", "ElnoDor/1.0 (Android)")
            .header("Accept", "*/*")
            .build()

        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any non-2xx status aborts the whole resolve with IllegalStateException.
                throw IllegalStateException("HTTP ${response.code} for $url")
            }
            // string() reads the whole body into memory; returning inside use still closes the
            // response.
            return response.body?.string()
                ?: throw IllegalStateException("Empty body for $url")
        }
    }
}
