package detection

import com.elnodor.data.local.entity.ContentType

/**
 * Known content sites whose kind the host alone tells: music, podcasts, radio, newsletters and
 * blog platforms. Other hosts return null and are classified by the callers' own rules.
 */
object ContentDetector {

    /** (host fragment, site name), most specific first: the first fragment found in the host wins. */
    val siteNames = listOf(
        "podcasts.apple" to "Apple Podcasts",
        "music.apple" to "Apple Music",
        "spotify" to "Spotify",
        "deezer" to "Deezer",
        "soundcloud" to "SoundCloud",
        "bandcamp" to "Bandcamp",
        "tunein" to "TuneIn",
        "radiofrance" to "Radio France",
        "substack" to "Substack",
        "medium.com" to "Medium",
        "dev.to" to "DEV"
    )

    /**
     * Scanned in order with substring tests, so the first list containing any fragment of the host
     * wins. For example, open.spotify.com contains "spotify" and gives MUSIC, and
     * radio.example.org contains "radio." and gives RADIO.
     */
    private val types = listOf(
        listOf("podcasts.apple", "podcasts.google", "anchor.fm", "spreaker", "ausha", "podbean") to ContentType.PODCAST,
        listOf("spotify", "deezer", "soundcloud", "bandcamp", "music.apple") to ContentType.MUSIC,
        listOf("tunein", "radiofrance", "radio.", "icecast", "shoutcast") to ContentType.RADIO,
        listOf("substack", "buttondown", "beehiiv") to ContentType.NEWSLETTER,
        listOf("medium.com", "dev.to", "hashnode", "blogspot", "wordpress.com") to ContentType.ARTICLE
    )

    /** The URL's host in lower case without "www.", or "" when it has none. */
    fun hostKey(url: String): String =
        try { java.net.URI(url.trim()).host?.lowercase()?.removePrefix("www.") ?: "" } catch (_: Exception) { "" }

    fun detectType(url: String): ContentType? {
        val host = hostKey(url)
        // A URL that fails to parse or has no host, such as a bare word, gives no type.
        if (host.isEmpty()) return null
        return types.firstOrNull { (fragments, _) -> fragments.any { it in host } }?.second
    }
}
