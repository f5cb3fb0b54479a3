/*
 * Seeds four links with a video, a PDF, a plain blog and a Medium URL into a ShaarliApp's Room
 * database, then runs LinkProcessor over the repository and checks each link's content type, site
 * name and tags. processLinks returns the number of links it changed. That is 3 on the first run
 * and 0 on the second, so running it again changes nothing.
 */
package app.repository

import app.ai.LinkProcessor
import app.data.dao.link
import com.elnodor.data.local.entity.ContentType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ShaarliApp

/** Scan & classify over the local links, as the settings run it. */
@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own ShaarliApp, and close
     * releases it after the test.
     */
    private val app = ShaarliApp()

    @After
    fun close() = app.close()

    @Test
    fun videoPdfAndArticleUrlsAreClassifiedAndTagged() = runBlocking {
        val dao = app.db.linkDao()
        dao.insertLinks(listOf(
            link(1, tags = listOf("talk")).copy(url = "https://www.youtube.com/watch?v=abc"),
            link(2).copy(url = "https://example.org/files/report.pdf"),
            link(3).copy(url = "https://blog.example.org/2024/notes"),
            link(4).copy(url = "https://medium.com/@someone/a-story")
        ))

        // Only three links change. The blog URL matches no rule, so link 3 keeps UNKNOWN and an
        // empty tag list, as its assertion shows.
        assertEquals(3, LinkProcessor(app.repository).processLinks().getOrThrow())

        // Link 1's own tag talk stays first, and video is appended after it.
        assertEquals(listOf(ContentType.VIDEO, "YouTube", listOf("talk", "video")), dao.getLinkById(1)!!.let { listOf(it.contentType, it.siteName, it.tags) })
        assertEquals(listOf(ContentType.PDF, null, listOf("pdf")), dao.getLinkById(2)!!.let { listOf(it.contentType, it.siteName, it.tags) })
        assertEquals(listOf(ContentType.UNKNOWN, emptyList<String>()), dao.getLinkById(3)!!.let { listOf(it.contentType, it.tags) })
        assertEquals(listOf(ContentType.ARTICLE, "Medium", listOf("article")), dao.getLinkById(4)!!.let { listOf(it.contentType, it.siteName, it.tags) })
        // A second run finds nothing left to change.
        assertEquals(0, LinkProcessor(app.repository).processLinks().getOrThrow())
    }
}
