package app.linkpreview

import app.contentdetection.ContentDetector
import com.elnodor.data.local.entity.ContentType
import ue.g_2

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
     * Order decides ties. ContentDetector wins first, then og:type and the article tag are checked
     * before any host list, so an article page on github.com becomes ARTICLE. The patterns are
     * unanchored and match anywhere in the full URL, including the path.
     */
    private fun detectContentType(doc: g_2, url: String): ContentType {
        ContentDetector.detect(url)?.let { return it }

        val ogType = doc.a0("meta[property=og:type]").j("content")
        if (ogType == "video" || videoHosts.containsMatchIn(url)) return ContentType.VIDEO
        if (ogType == "article" || doc.a0("article").isNotEmpty()) return ContentType.ARTICLE

        if (repositoryHosts.containsMatchIn(url)) return ContentType.REPOSITORY
        if (documentHosts.containsMatchIn(url)) return ContentType.DOCUMENT
        if (socialHosts.containsMatchIn(url)) return ContentType.SOCIAL
        if (shoppingHosts.containsMatchIn(url)) return ContentType.SHOPPING
        // Checked before newsHosts, because "news" also matches inside "newsletter".
        if (newsletterHosts.containsMatchIn(url)) return ContentType.NEWSLETTER
        if (newsHosts.containsMatchIn(url)) return ContentType.NEWS
        if (doc.a0("audio").isNotEmpty()) return ContentType.PODCAST
        // The match is case-sensitive and requires the URL to end exactly with ".pdf", so a query
        // string after it prevents the match.
        if (url.endsWith(".pdf")) return ContentType.PDF
        return ContentType.UNKNOWN
    }

    private fun extractFaviconUrl(doc: g_2, baseUrl: String): String? {
        // (?i)icon matches any rel containing "icon", such as "shortcut icon" or
        // "apple-touch-icon".
        val iconLink = doc.a0("link[rel~=(?i)icon]").j("href")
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
        val og = doc.a0("meta[property=og:site_name]").j("content")
        if (og.isNotBlank()) return og.trim()
        val name = doc.a0("meta[name=application-name]").j("content")
        if (name.isNotBlank()) return name.trim()
        return try {
            java.net.URL(url).host.removePrefix("www.")
        } catch (e: Exception) {
            null
        }
    }

    private fun extractImageUrl(doc: g_2, baseUrl: String): String? {
        val og = doc.a0("meta[property=og:image]").j("content")
        if (og.isNotBlank()) return resolveUrl(og, baseUrl)

        val twitter = doc.a0("meta[name=twitter:image]").j("content")
        if (twitter.isNotBlank()) return resolveUrl(twitter, baseUrl)

        // The extension may appear anywhere in src, in any case, so "photo.JPG?w=200" matches.
        val firstImg = doc.a0("img[src~=(?i)\\.(png|jpe?g|gif|webp)]").firstOrNull()
        val src = firstImg?.c("src")
        if (!src.isNullOrBlank()) return resolveUrl(src, baseUrl)

        return null
    }

    private fun extractTitle(doc: g_2): String? {
        val og = doc.a0("meta[property=og:title]").j("content")
        if (og.isNotBlank()) return og.trim()

        val title = doc.a0("title").n()
        if (title.isNotBlank()) return title.trim()

        val twitter = doc.a0("meta[name=twitter:title]").j("content")
        if (twitter.isNotBlank()) return twitter.trim()

        return null
    }

    private fun extractDescription(doc: g_2): String? {
        val og = doc.a0("meta[property=og:description]").j("content")
        // Every description source is capped at 300 characters.
        if (og.isNotBlank()) return og.trim().take(300)

        val meta = doc.a0("meta[name=description]").j("content")
        if (meta.isNotBlank()) return meta.trim().take(300)

        val twitter = doc.a0("meta[name=twitter:description]").j("content")
        if (twitter.isNotBlank()) return twitter.trim().take(300)

        val firstP = doc.a0("p").firstOrNull()?.d0()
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
