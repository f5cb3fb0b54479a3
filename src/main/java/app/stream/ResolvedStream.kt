package app.stream

/**
 * A null mimeType means no type was sniffed or mapped.
 */
data class ResolvedStream(
    val streamUrl: String,
    val mimeType: String? // e.g. "audio/mpeg", "application/vnd.apple.mpegurl", "audio/x-ms-wma", null if unknown
)
