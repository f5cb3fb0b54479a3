/*
 * Serves two HTML pages from a local MockWebServer and checks what the metadata extractor pulls
 * from each. It reads Open Graph tags when they are present, and otherwise the title, first
 * paragraph, first image and host. Any other path gets a 404.
 */
package app.linkpreview

import com.elnodor.data.local.entity.ContentType
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkMetadataExtractorTest {

    /**
     * Relative image and icon paths test resolution against the page URL; "/og" also has a <title>
     * that Open Graph must override.
     */
    private val pages = mapOf(
        "/og" to """<html><head><title>Ignored</title>
            <meta property="og:title" content=" Open Graph title ">
            <meta property="og:description" content="From the card">
            <meta property="og:image" content="/img/card.png">
            <meta property="og:site_name" content="Example Site">
            <meta property="og:type" content="article">
            <link rel="shortcut icon" href="/fav.ico"></head><body><p>short</p></body></html>""",
        "/plain" to """<html><head><title>Plain page</title></head><body>
            <p>This first paragraph is long enough to stand in for the missing description here.</p>
            <img src="photo.JPG?w=200"></body></html>"""
    )

    @Test
    fun pagesGiveTheirMetadataWithOrWithoutOpenGraph() = runBlocking {
        MockWebServer().use { server ->
            server.dispatcher = object : Dispatcher() {
                // Unknown paths answer 404, which the last case relies on.
                override fun dispatch(request: RecordedRequest) =
                    pages[request.url.encodedPath]?.let { MockResponse.Builder().body(it).build() }
                        ?: MockResponse.Builder().code(404).build()
            }
            server.start()
            // Trimming the trailing slash lets "$base/og" join with a single slash.
            val base = server.url("/").toString().trimEnd('/')
            val extractor = LinkMetadataExtractor()

            val og = extractor.extract("$base/og").getOrThrow()
            // The padded og:title is trimmed, /img/card.png and /fav.ico become absolute, and
            // og:type "article" maps to ARTICLE.
            assertEquals(LinkMetadata("$base/og", "Open Graph title", "From the card", "$base/img/card.png", "Example Site",
                ContentType.ARTICLE, 1, "$base/fav.ico"), og)

            val plain = extractor.extract("$base/plain").getOrThrow()
            // photo.JPG?w=200 resolves next to /plain and keeps its query; the site name falls
            // back to the host.
            assertEquals(listOf("Plain page", "This first paragraph is long enough to stand in for the missing description here.",
                "$base/photo.JPG?w=200", "localhost", ContentType.UNKNOWN),
                listOf(plain.title, plain.description, plain.thumbnailUrl, plain.siteName, plain.contentType))

            // A 404 still gives a success: the title is built from the last path segment, with
            // hyphens and underscores turned into spaces and the first letter capitalized.
            val missing = extractor.extract("$base/some-missing_page").getOrThrow()
            assertEquals(listOf("Some missing page", "", "localhost"), listOf(missing.title, missing.description, missing.siteName))
        }
    }
}
