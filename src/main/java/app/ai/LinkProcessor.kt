/*
 * Assigns each saved link a content type, an optional site name and tags for that type, using only
 * the URL and its host. classifyLink first asks ContentDetector and, when it returns null, falls
 * back to ordered substring rules on the host and suffix rules on the lowercased URL.
 * siteNameForHost supplies display names, and tagsFor maps a type to tags. processLinks fetches
 * every link from LinkRepository, runs each one through classifyLink and tagsFor, and writes back
 * through addTagsToLink only when something differs.
 */
package app.ai

import com.elnodor.data.local.entity.ContentType
import detection.ContentDetector
import repository.LinkRepository

/**
 * Classifies existing Shaarli links and adds relevant content/site-type tags.
 * Does NOT create any files — metadata only (content_type + site_name + custom tags).
 */
class LinkProcessor(private val linkRepository: LinkRepository) {
    companion object {
        /**
         * Returns (contentType, siteName) for a given URL + current tags.
         */
        fun classifyLink(url: String, tags: List<String>): Pair<ContentType, String?> {
            val u = url.lowercase()
            // A URL that java.net.URI cannot parse, or one with no host, gets an empty host, so no
            // host rule can match and only the .pdf and image suffix checks on the full URL
            // remain; for example "my file.pdf" throws on the space and still ends up as PDF.
            val host = try { java.net.URI(url).host?.lowercase() ?: "" } catch (_: Exception) { "" }

            // 1. High-priority: use ContentDetector for known sites
            val ct = ContentDetector.detectType(url)
            // A non-null detector type wins outright; the site name comes from the first siteNames
            // pair whose key occurs in the detector's host key, and from siteNameForHost when none
            // does.
            if (ct != null) {
                val hostKey = ContentDetector.hostKey(url)
                val siteKey = ContentDetector.siteNames.find { hostKey.contains(it.first) }
                val siteName = siteKey?.second ?: siteNameForHost(host)
                return ct to siteName
            }

            // 2. Domain-based classification
            val siteName = siteNameForHost(host)

            // Branches are tried top to bottom with substring tests, so host rules beat suffix
            // rules: a .pdf served from github.com comes back as REPOSITORY, not PDF, and "amazon"
            // matches any Amazon domain such as amazon.fr.
            val ct2 = when {
                // Video
                listOf("youtube.com", "youtu.be", "vimeo.com", "dailymotion.com",
                       "twitch.tv", "netflix.com").any { host.contains(it) } -> ContentType.VIDEO

                // Social
                listOf("facebook.com", "instagram.com", "tiktok.com", "twitter.com",
                       "x.com", "linkedin.com", "reddit.com", "snapchat.com",
                       "pinterest.com").any { host.contains(it) } -> ContentType.SOCIAL

                // Repository
                listOf("github.com", "gitlab.com", "bitbucket.org", "stackoverflow.com"
                ).any { host.contains(it) } -> ContentType.REPOSITORY

                // Shopping
                listOf("amazon", "ebay", "etsy.com", "aliexpress.com"
                ).any { host.contains(it) } -> ContentType.SHOPPING

                // Document / office
                listOf("docs.google.com", "drive.google.com", "notion.so", "trello.com", "jira",
                    "confluence").any { host.contains(it) } -> ContentType.DOCUMENT

                // Known news domains
                listOf("news", "nytimes", "lemonde", "bbc", "cnn", "reuters",
                    "theguardian", "lefigaro"
                ).any { host.contains(it) } -> ContentType.NEWS

                // PDF
                u.endsWith(".pdf") -> ContentType.PDF

                // Image by extension
                listOf(".jpg", ".png", ".gif", ".webp").any { u.endsWith(it) } ||
                listOf("imgur.com", "flickr.com").any { host.contains(it) } -> ContentType.IMAGE

                else -> ContentType.UNKNOWN
            }

            // The site name is computed apart from the type, so wikipedia.org gets "Wikipedia"
            // while its type stays UNKNOWN.
            return ct2 to siteName
        }

        /**
         * Returns null for unlisted hosts; unlike classifyLink, X is recognised only as x.com
         * itself or one of its subdomains.
         */
        fun siteNameForHost(host: String): String? = when {
            "youtube.com" in host || "youtu.be" in host -> "YouTube"
            "facebook.com" in host -> "Facebook"
            "twitter.com" in host || host == "x.com" || host.endsWith(".x.com") -> "Twitter"
            "instagram.com" in host -> "Instagram"
            "tiktok.com" in host -> "TikTok"
            "linkedin.com" in host -> "LinkedIn"
            "github.com" in host -> "GitHub"
            "gitlab.com" in host -> "GitLab"
            "medium.com" in host -> "Medium"
            "reddit.com" in host -> "Reddit"
            "amazon" in host -> "Amazon"
            "netflix.com" in host -> "Netflix"
            "stackoverflow.com" in host -> "StackOverflow"
            "pinterest.com" in host -> "Pinterest"
            "twitch.tv" in host -> "Twitch"
            "wikipedia.org" in host -> "Wikipedia"
            "nytimes.com" in host -> "NY Times"
            "lemonde.fr" in host -> "Le Monde"
            "bbc.com" in host || "bbc.co.uk" in host -> "BBC"
            "cnn.com" in host -> "CNN"
            else -> null
        }

        /**
         * Returns filterable tags for a given ContentType.
         */
        fun tagsFor(contentType: ContentType): List<String> = when (contentType) {
            // REPOSITORY is the only type that yields two tags; UNKNOWN and any type not listed
            // fall through to the empty list.
            ContentType.VIDEO -> listOf("video")
            ContentType.MUSIC -> listOf("music")
            ContentType.SOCIAL -> listOf("social")
            ContentType.NEWS -> listOf("news")
            ContentType.REPOSITORY -> listOf("repository", "dev")
            ContentType.SHOPPING -> listOf("shopping")
            ContentType.PODCAST -> listOf("podcast")
            ContentType.RADIO -> listOf("radio")
            ContentType.ARTICLE -> listOf("article")
            ContentType.DOCUMENT -> listOf("document")
            ContentType.PDF -> listOf("pdf")
            ContentType.IMAGE -> listOf("image")
            ContentType.NEWSLETTER -> listOf("newsletter")
            else -> emptyList()
        }
    }

    /**
     * Classifies all saved links and updates their metadata (content_type + site_name)
     * and their tags. Returns number of links updated.
     */
    suspend fun processLinks(): Result<Int> {
        return try {
            val result = linkRepository.getLinks()
            // A failed fetch is returned as it is, wrapped in a generic exception only when it
            // carries none, and no link is touched.
            if (result.isFailure) {
                return Result.failure(result.exceptionOrNull()
                    ?: Exception("Failed to fetch links"))
            }
            val links = result.getOrThrow()
            var processedCount = 0

            for (link in links) {
                val (contentType, siteName) = classifyLink(link.url, link.tags)
                val newTagList = tagsFor(contentType)
                // True when at least one tag for the type is absent from the link; the comparison
                // is exact and case-sensitive.
                val needsTagAddition = newTagList.any { it !in link.tags }

                // UNKNOWN links are never written. Otherwise a link is updated when its stored
                // type name, its site name or a tag differs; a link already stored as VIDEO with
                // site YouTube and tag "video" is skipped when it is reclassified the same way.
                if (contentType != ContentType.UNKNOWN &&
                    (contentType.name != link.contentType ||
                     siteName != link.siteName ||
                     needsTagAddition)) {
                    // Update metadata + relevant tags
                    linkRepository.addTagsToLink(
                        id = link.id,
                        contentType = contentType.name,
                        siteName = siteName,
                        newTags = newTagList
                    )
                    // Counts the calls to addTagsToLink; an exception from that call ends the
                    // loop, and the catch returns a failure instead of a partial count.
                    processedCount++
                }
            }

            Result.success(processedCount)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
