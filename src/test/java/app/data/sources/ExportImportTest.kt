/*
 * Runs the exporter and importer against files in the app cache directory. Links are stored in an
 * in-memory database, written as CSV, HTML or JSON through file URIs, and read back into a second
 * database. The three stored links hold the awkward cases: tags that join with a comma; a private
 * link whose title has quotes and a comma and whose description spans two lines; and a title with
 * angle brackets plus a content type, site name and reading time.
 */
package app.data.sources

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.data.dao.inMemoryDatabase
import app.data.dao.link
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.SyncStatus
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExportImportTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = inMemoryDatabase()
    /**
     * All files share this folder, which is created up front so that writes through the file URIs
     * find it.
     */
    private val dir = File(context.cacheDir, "transfer").apply { mkdirs() }

    @After
    fun close() = db.close()

    private fun file(name: String) = Uri.fromFile(File(dir, name))

    private suspend fun storeThreeLinks() = db.linkDao().insertLinks(listOf(
        link(1, "Plain", listOf("a", "b")),
        link(2, "Quote \"and\", comma", listOf("c")).copy(isPrivate = true, description = "line1\nline2"),
        link(3, "Video <3>", emptyList()).copy(contentType = ContentType.VIDEO, siteName = "YouTube", readingTimeMinutes = 4)
    ))

    @Test
    fun exportsWriteCsvRowsAndHtmlAnchors() = runBlocking {
        storeThreeLinks()
        val exporter = LinkExporter(context, db.linkDao())

        // The Result carries the number of rows written.
        assertEquals(3, exporter.exportCsv(file("links.csv")).getOrThrow())
        val csv = File(dir, "links.csv").readText().lines()
        assertEquals("URL,Title,Description,Tags,Private,CreatedAt", csv[0])
        // A createdAt of 3000 ms becomes the instant 1970-01-01T00:00:03Z; empty tags give an
        // empty field, and a public link writes 0.
        assertTrue(csv.contains("https://site3.example/,Video <3>,about Video <3>,,0,1970-01-01T00:00:03Z"))
        // A field with quotes or a comma is quoted with its inner quotes doubled; the
        // description's newline keeps the quoted field open, so the row's first line ends at
        // "line1.
        assertTrue(csv.contains("https://site2.example/,\"Quote \"\"and\"\", comma\",\"line1"))
        // Tags are joined with commas, which forces quoting of that field.
        assertTrue(csv.contains("https://site1.example/,Plain,about Plain,\"a,b\",0,1970-01-01T00:00:01Z"))

        assertEquals(3, exporter.exportHtml(file("links.html")).getOrThrow())
        val html = File(dir, "links.html").readText()
        assertTrue(html.startsWith("<!DOCTYPE NETSCAPE-Bookmark-file-1>"))
        // ADD_DATE is in seconds, so a createdAt of 2000 ms gives 2; quotes in the title become
        // &quot;.
        assertTrue(html.contains("<DT><A HREF=\"https://site2.example/\" ADD_DATE=\"2\" PRIVATE=\"1\" TAGS=\"c\">Quote &quot;and&quot;, comma</A>"))
        assertTrue(html.contains(">Video &lt;3&gt;</A>"))
    }

    @Test
    fun exportedHtmlAndJsonImportBackAsPendingLinks() = runBlocking {
        storeThreeLinks()
        val exporter = LinkExporter(context, db.linkDao())
        exporter.exportHtml(file("links.html"))
        exporter.exportJson(file("links.json"))
        val stored = db.linkDao().getAllLinks().sortedBy { it.url }

        for (name in listOf("links.html", "links.json")) {
            val target = inMemoryDatabase()
            val importer = BookmarkImporter(context, target.linkDao())
            // An existing row under another id holds link 1's URL, so the import must treat that
            // URL as already present.
            target.linkDao().insertLink(link(9).copy(url = "https://site1.example/"))
            val result = if (name.endsWith("json")) importer.importBookmarksFromJson(file(name)) else importer.importBookmarks(file(name))

            // Expects two new links, one link already known by its URL, and no errors.
            assertEquals(ImportResult(2, 1, emptyList()), result.getOrThrow())
            val imported = target.linkDao().getLinksBySyncStatus(SyncStatus.PENDING_CREATE).sortedBy { it.url }
            // Imported rows get the negative ids -1 and -2, as they have no server id yet.
            assertEquals(listOf(-2, -1), imported.map { it.id }.sorted())
            // Sorted by URL, stored[0] is link 1, which is already in the target. The other two
            // must keep URL, title, tags, privacy and createdAt; createdAt survives HTML's seconds
            // because every value is a whole second.
            assertEquals(stored.drop(1).map { listOf(it.url, it.title, it.tags, it.isPrivate, it.createdAt) },
                imported.map { listOf(it.url, it.title, it.tags, it.isPrivate, it.createdAt) })
            if (name.endsWith("json")) {
                // Only JSON also carries the description, content type and site name; imported[1]
                // is link 3 in URL order.
                assertEquals(listOf(stored[1].description, stored[2].description), imported.map { it.description })
                assertEquals(ContentType.VIDEO to "YouTube", imported[1].contentType to imported[1].siteName)
            }
            // Each pass uses its own database, closed here because @After only closes db.
            target.close()
        }
    }

    @Test
    fun netscapeFileWithFoldersImportsTagsPrivacyAndDescriptionsAndBadJsonFails() = runBlocking {
        File(dir, "browser.html").writeText("""
            <!DOCTYPE NETSCAPE-Bookmark-file-1>
            <DL><p>
              <DT><H3>Dev</H3>
              <DL><p>
                <DT><A HREF="https://kotlinlang.org/docs" ADD_DATE="1700000000" TAGS="kotlin dev">Kotlin docs</A>
                <DD>The reference
                <DT><A HREF="https://www.youtube.com/watch?v=x" PRIVATE="1">Talk</A>
              </DL><p>
            </DL><p>
        """.trimIndent())
        File(dir, "broken.json").writeText("{\"links\": [")
        val importer = BookmarkImporter(context, db.linkDao())

        // The folder heading wraps the links without adding a row of its own, and there was
        // nothing to skip.
        assertEquals(ImportResult(2, 0, emptyList()), importer.importBookmarks(file("browser.html")).getOrThrow())
        val (docs, talk) = db.linkDao().getAllLinks().sortedBy { it.url }
        // TAGS is split on spaces, the DD line becomes the description, and ADD_DATE in seconds is
        // stored as milliseconds (× 1000).
        assertEquals(listOf("Kotlin docs", "The reference", listOf("kotlin", "dev"), false, 1_700_000_000_000L),
            listOf(docs.title, docs.description, docs.tags, docs.isPrivate, docs.createdAt))
        assertEquals(listOf(true, ContentType.VIDEO, "youtube.com"), listOf(talk.isPrivate, talk.contentType, talk.siteName))

        // A truncated JSON file ends in a failed Result rather than a thrown exception.
        assertTrue(importer.importBookmarksFromJson(file("broken.json")).isFailure)
    }
}
