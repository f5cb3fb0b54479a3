/*
 * Decides whether a URL is playable in two steps: the host-based type first, then the path's
 * extension. So a known radio host matches whatever its path is.
 */
package media

import app.stream.StreamResolver
import com.elnodor.data.local.entity.ContentType
import detection.ContentDetector

/**
 * Tells whether a URL points to something the audio player can play, with the app's own rules: a
 * podcast, music or radio site known to ContentDetector, or a path whose extension StreamResolver
 * resolves as an audio file or playlist.
 */
object MediaUrlMatcher {

    /** The audio and playlist extensions of StreamResolver's extension table. */
    private val audioExtensions = setOf(
        "mp3", "aac", "ogg", "oga", "opus", "wav", "flac", "m4a", "wma",
        "m3u", "m3u8", "pls", "asx"
    )

    private val audioTypes = setOf(ContentType.PODCAST, ContentType.MUSIC, ContentType.RADIO)

    fun isMediaUrl(url: String): Boolean {
        // A host ContentDetector cannot type gives null, which is not in the set, so the extension
        // test decides; a .mp3 path on any host, for example, still matches.
        if (ContentDetector.detectType(url) in audioTypes) return true
        return StreamResolver.getExtension(url) in audioExtensions
    }
}
