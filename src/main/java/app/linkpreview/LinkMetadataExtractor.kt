/*
 * Builds link preview metadata from a URL and its page, parsed as a jsoup Document. extract runs
 * its work on the IO dispatcher. The internal helpers each read one field from the document
 * through an ordered fallback chain. Title, description, site name and image prefer Open Graph
 * tags, then standard or Twitter tags, then page content or the URL itself. Image and favicon
 * references go through resolveUrl, so relative paths become absolute against the page URL.
 */
package app.linkpreview

import com.elnodor.data.local.entity.ContentType
import com.elnodor.presentation.add.AddLinkSuspendLambda
import detection.ContentDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Document as g_2

class LinkMetadataExtractor {

    companion object {
        internal val videoHosts =
            Regex("youtube\\.com|vimeo\\.com|dailymotion|youtu\\.be")
        internal val repositoryHosts = Regex("github\\.com|gitlab\\.com|gitlab|bitbucket")
        internal val documentHosts = Regex("docs\\.google\\.com|docs\\.google|notion\\.so|confluence")
        internal val socialHosts =
            Regex("facebook\\.com|instagram\\.com|tiktok\\.com|twitter\\.com|x\\.com|mastodon|linkedin\\.com|reddit\\.com|snapchat\\.com|pinterest\\.com")
        internal val shoppingHosts = Regex("amazon|ebay|shopify")
        internal val newsletterHosts = Regex("substack|revue|mailchimp")
        internal val newsHosts = Regex("news|nytimes|lemonde|bbc|cnn|reuters|theguardian|lefigaro")
    }

    /**
     * The page's title, description, image, site name, kind, reading time and icon. A page that
     * can't be fetched still gives a title from the last path segment and the host as site name.
     */
    suspend fun extract(url: String): Result<LinkMetadata> = Result.success(
        withContext(Dispatchers.IO, AddLinkSuspendLambda(url, this, null, 14) as suspend CoroutineScope.() -> LinkMetadata)
    )

    /**
     * Order decides ties. A URL recognised by ContentDetector wins outright; otherwise video beats
     * article, which beats every host rule. A YouTube URL whose page declares og:type "article" is
     * still VIDEO, while a github.com page containing an <article> element becomes ARTICLE, not
     * REPOSITORY.
     */
    internal fun detectContentType(doc: g_2, url: String): ContentType {
        ContentDetector.detectType(url)?.let { return it }

        // attr on an empty selection yields an empty string, so a page without og:type simply
        // fails both comparisons.
        val ogType = doc.select("meta[property=og:type]").attr("content")
        if (ogType == "video" || videoHosts.containsMatchIn(url)) return ContentType.VIDEO
        if (ogType == "article" || doc.select("article").isNotEmpty()) return ContentType.ARTICLE

        if (repositoryHosts.containsMatchIn(url)) return ContentType.REPOSITORY
        if (documentHosts.containsMatchIn(url)) return ContentType.DOCUMENT
        if (socialHosts.containsMatchIn(url)) return ContentType.SOCIAL
        if (shoppingHosts.containsMatchIn(url)) return ContentType.SHOPPING
        if (newsletterHosts.containsMatchIn(url)) return ContentType.NEWSLETTER
        if (newsHosts.containsMatchIn(url)) return ContentType.NEWS
        // Audio elements and the .pdf suffix are checked only after every host rule, so a PDF
        // served from a news host is classified NEWS.
        if (doc.select("audio").isNotEmpty()) return ContentType.PODCAST
        if (url.endsWith(".pdf")) return ContentType.PDF
        return ContentType.UNKNOWN
    }

    internal fun extractFaviconUrl(doc: g_2, baseUrl: String): String? {
        // The (?i)icon pattern matches any rel containing "icon" in any case, such as "shortcut
        // icon" or "apple-touch-icon". attr returns the href of the first matching link that has
        // one.
        val iconLink = doc.select("link[rel~=(?i)icon]").attr("href")
        if (iconLink.isNotBlank()) return resolveUrl(iconLink, baseUrl)
        val origin = try {
            val url = java.net.URL(baseUrl)
            "${url.protocol}://${url.host}"
        } catch (e: Exception) {
            null
        }
        return "$origin/favicon.ico"
    }

    internal fun extractSiteName(doc: g_2, url: String): String? {
        val og = doc.select("meta[property=og:site_name]").attr("content")
        if (og.isNotBlank()) return og.trim()
        val name = doc.select("meta[name=application-name]").attr("content")
        if (name.isNotBlank()) return name.trim()
        return try {
            java.net.URL(url).host.removePrefix("www.")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * After the two meta tags, the fallback is the first <img> whose src contains a png, jpg,
     * jpeg, gif or webp extension in any case. The regex is unanchored, so "/a.jpg?w=200" also
     * qualifies.
     */
    internal fun extractImageUrl(doc: g_2, baseUrl: String): String? {
        val og = doc.select("meta[property=og:image]").attr("content")
        if (og.isNotBlank()) return resolveUrl(og, baseUrl)

        val twitter = doc.select("meta[name=twitter:image]").attr("content")
        if (twitter.isNotBlank()) return resolveUrl(twitter, baseUrl)

        val firstImg = doc.select("img[src~=(?i)\\.(png|jpe?g|gif|webp)]").firstOrNull()
        val src = firstImg?.attr("src")
        if (!src.isNullOrBlank()) return resolveUrl(src, baseUrl)

        return null
    }

    /**
     * Unlike the description chain, the <title> element is preferred over the Twitter tag here.
     */
    internal fun extractTitle(doc: g_2): String? {
        val og = doc.select("meta[property=og:title]").attr("content")
        if (og.isNotBlank()) return og.trim()

        val title = doc.select("title").text()
        if (title.isNotBlank()) return title.trim()

        val twitter = doc.select("meta[name=twitter:title]").attr("content")
        if (twitter.isNotBlank()) return twitter.trim()

        return null
    }

    /**
     * Every source is cut to its first 300 characters. The first <p> is used only when its text is
     * longer than 50 characters, so a short paragraph never becomes the description.
     */
    internal fun extractDescription(doc: g_2): String? {
        val og = doc.select("meta[property=og:description]").attr("content")
        if (og.isNotBlank()) return og.trim().take(300)

        val meta = doc.select("meta[name=description]").attr("content")
        if (meta.isNotBlank()) return meta.trim().take(300)

        val twitter = doc.select("meta[name=twitter:description]").attr("content")
        if (twitter.isNotBlank()) return twitter.trim().take(300)

        val firstP = doc.select("p").firstOrNull()?.text()
        if (!firstP.isNullOrBlank() && firstP.length > 50) return firstP.take(300)

        return null
    }

    private fun resolveUrl(relative: String, base: String): String {
        if (relative.startsWith("http")) return relative
        if (relative.startsWith("//")) return "https:$relative"
        return try {
            java.net.URL(java.net.URL(base), relative).toString()
        } catch (e: Exception) {
            relative
        }
    }
}
