/*
 * Downloads a page on the IO dispatcher with a 15-second timeout and a mobile browser user agent,
 * following redirects, then lets Readability4J pick out the article. Title, author and site name
 * each have a fallback when blank: the page title, nothing, and the URL's host.
 */
package reader.article

import android.content.Context
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dankito.readability4j.Readability4J
import org.jsoup.Jsoup

/**
 * Fetches a page and keeps its readable article (Readability4J), or null when the page can't be
 * fetched or holds no article. Reading time is counted at 200 words per minute, at least one.
 */
class ArticleExtractor(private val context: Context) {

    suspend fun extract(url: String): ReadableArticle? = withContext(Dispatchers.IO) {
        try {
            val document = Jsoup.connect(url)
                .timeout(15000)
                .userAgent("Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                .followRedirects(true)
                .get()
            val article = Readability4J(url, document).parse()
            val content = article.content?.takeIf { it.isNotBlank() } ?: return@withContext null
            // Words are the non-blank pieces of the text split on whitespace. By integer division,
            // 450 words give 2 minutes, and 120 words give the minimum of 1.
            val words = article.textContent.orEmpty().split(Regex("\\s+")).count { it.isNotBlank() }
            ReadableArticle(
                title = article.title?.takeIf { it.isNotBlank() } ?: document.title(),
                author = article.byline?.takeIf { it.isNotBlank() },
                siteName = document.selectFirst("meta[property=og:site_name]")?.attr("content")?.takeIf { it.isNotBlank() }
                    ?: URI(url).host?.removePrefix("www."),
                content = content,
                excerpt = article.excerpt,
                readingTimeMinutes = maxOf(1, words / 200),
                wordCount = words
            )
        } catch (e: Exception) {
            // Any failure, whether from the network, parsing or a malformed URL in the host
            // fallback, gives null instead of throwing.
            null
        }
    }
}
