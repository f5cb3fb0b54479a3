package app.linkpreview

import android.util.Log
import com.elnodor.data.local.entity.ContentType
import detection.ContentDetector
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document as g_2

class LinkMetadataExtractor {

    companion object {
        private val videoHosts =
            Regex("youtube\\.com|vimeo\\.com|dailymotion|youtu\\.be")
        private val repositoryHosts = Regex("github\\.com|gitlab\\.com|gitlab|bitbucket")
        private val documentHosts = Regex("docs\\.google\\.com|docs\\.google|notion\\.so|confluence")
        private val socialHosts =
            Regex("facebook\\.com|instagram\\.com|tiktok\\.com|twitter\\.com|x\\.com|mastodon|linkedin\\.com|reddit\\.com|snapchat\\.com|pinterest\\.com")
        private val shoppingHosts = Regex("amazon|ebay|shopify")
        private val newsletterHosts = Regex("substack|revue|mailchimp")
        private val newsHosts = Regex("news|nytimes|lemonde|bbc|cnn|reuters|theguardian|lefigaro")
    }

    /**
     * The page's title, description, image, site name, kind, reading time and icon. A page that
     * can't be fetched still gives a title from the last path segment and the host as site name.
     */
    suspend fun extract(url: String): Result<LinkMetadata> = withContext(Dispatchers.IO) {
        val metadata = try {
            val document = Jsoup.connect(url)
                .timeout(10000)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                .followRedirects(true)
                .get()
            val words = document.body().text().split(Regex("\\s+"))
            // Reading time in minutes at 200 words per minute, at least one.
            val minutes = (words.size / 200.0).toInt()
            LinkMetadata(
                url, extractTitle(document), extractDescription(document), extractImageUrl(document, url),
                extractSiteName(document, url), detectContentType(document, url), if (minutes > 0) minutes else 1,
                extractFaviconUrl(document, url)
            )
        } catch (e: Exception) {
            Log.e("LinkMetadataExtractor", "Erreur extraction métadonnées pour $url", e)
            val title = try {
                URL(url).path.trim('/').split('/').lastOrNull()
                    ?.replace('-', ' ')?.replace('_', ' ')
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            } catch (e2: Exception) {
                null
            }
            val siteName = try { URL(url).host.removePrefix("www.") } catch (e2: Exception) { null }
            // The host patterns are tried in order without the page; ".pdf" comes last.
            val type = ContentDetector.detectType(url) ?: when {
                videoHosts.containsMatchIn(url) -> ContentType.VIDEO
                repositoryHosts.containsMatchIn(url) -> ContentType.REPOSITORY
                documentHosts.containsMatchIn(url) -> ContentType.DOCUMENT
                socialHosts.containsMatchIn(url) -> ContentType.SOCIAL
                shoppingHosts.containsMatchIn(url) -> ContentType.SHOPPING
                newsletterHosts.containsMatchIn(url) -> ContentType.NEWSLETTER
                newsHosts.containsMatchIn(url) -> ContentType.NEWS
                url.endsWith(".pdf") -> ContentType.PDF
                else -> ContentType.UNKNOWN
            }
            LinkMetadata(url, title, "", null, siteName, type, null, null)
        }
        Result.success(metadata)
    }

    /**
     * Order decides ties. ContentDetector wins first, then og:type and the article tag are checked
     * before any host list, so an article page on github.com becomes ARTICLE. The patterns are
     * unanchored and match anywhere in the full URL, including the path.
     */
    private fun detectContentType(doc: g_2, url: String): ContentType {
        ContentDetector.detectType(url)?.let { return it }

        val ogType = doc.select("meta[property=og:type]").attr("content")
        if (ogType == "video" || videoHosts.containsMatchIn(url)) return ContentType.VIDEO
        if (ogType == "article" || doc.select("article").isNotEmpty()) return ContentType.ARTICLE

        if (repositoryHosts.containsMatchIn(url)) return ContentType.REPOSITORY
        if (documentHosts.containsMatchIn(url)) return ContentType.DOCUMENT
        if (socialHosts.containsMatchIn(url)) return ContentType.SOCIAL
        if (shoppingHosts.containsMatchIn(url)) return ContentType.SHOPPING
        // Checked before newsHosts, because "news" also matches inside "newsletter".
        if (newsletterHosts.containsMatchIn(url)) return ContentType.NEWSLETTER
        if (newsHosts.containsMatchIn(url)) return ContentType.NEWS
        if (doc.select("audio").isNotEmpty()) return ContentType.PODCAST
        // The match is case-sensitive and requires the URL to end exactly with ".pdf", so a query
        // string after it prevents the match.
        if (url.endsWith(".pdf")) return ContentType.PDF
        return ContentType.UNKNOWN
    }

    private fun extractFaviconUrl(doc: g_2, baseUrl: String): String? {
        // (?i)icon matches any rel containing "icon", such as "shortcut icon" or
        // "apple-touch-icon".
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

    private fun extractSiteName(doc: g_2, url: String): String? {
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

    private fun extractImageUrl(doc: g_2, baseUrl: String): String? {
        val og = doc.select("meta[property=og:image]").attr("content")
        if (og.isNotBlank()) return resolveUrl(og, baseUrl)

        val twitter = doc.select("meta[name=twitter:image]").attr("content")
        if (twitter.isNotBlank()) return resolveUrl(twitter, baseUrl)

        // The extension may appear anywhere in src, in any case, so "photo.JPG?w=200" matches.
        val firstImg = doc.select("img[src~=(?i)\\.(png|jpe?g|gif|webp)]").firstOrNull()
        val src = firstImg?.attr("src")
        if (!src.isNullOrBlank()) return resolveUrl(src, baseUrl)

        return null
    }

    private fun extractTitle(doc: g_2): String? {
        val og = doc.select("meta[property=og:title]").attr("content")
        if (og.isNotBlank()) return og.trim()

        val title = doc.select("title").text()
        if (title.isNotBlank()) return title.trim()

        val twitter = doc.select("meta[name=twitter:title]").attr("content")
        if (twitter.isNotBlank()) return twitter.trim()

        return null
    }

    private fun extractDescription(doc: g_2): String? {
        val og = doc.select("meta[property=og:description]").attr("content")
        // Every description source is capped at 300 characters.
        if (og.isNotBlank()) return og.trim().take(300)

        val meta = doc.select("meta[name=description]").attr("content")
        if (meta.isNotBlank()) return meta.trim().take(300)

        val twitter = doc.select("meta[name=twitter:description]").attr("content")
        if (twitter.isNotBlank()) return twitter.trim().take(300)

        val firstP = doc.select("p").firstOrNull()?.text()
        // A paragraph is used only when it is longer than 50 characters.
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
