package app.data.sources

import android.content.Context
import android.net.Uri
import app.ai.LinkProcessor
import app.data.dao.LinkDao
import app.importer.importBookmarks
import app.importer.importExportJson
import com.elnodor.data.local.entity.ContentType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.jsoup.Jsoup

/**
 * Imports a Netscape bookmark file (what browsers and Shaarli export) or the app's own JSON export
 * into Room as PENDING_CREATE links, which the next sync sends to the server. URLs already known
 * are skipped.
 */
@Singleton
class BookmarkImporter @Inject constructor(
    val context: Context,
    val linkDao: LinkDao
) {
    val json = Json(builderAction = JsonConfig.LENIENT_JSON)

    suspend fun importBookmarks(uri: Uri): Result<ImportResult> = withContext(Dispatchers.IO) {
        importBookmarks(this@BookmarkImporter, uri)
    }

    suspend fun importBookmarksFromJson(uri: Uri): Result<ImportResult> = withContext(Dispatchers.IO) {
        importExportJson(this@BookmarkImporter, uri)
    }

    /**
     * Each `<A HREF>` is a bookmark: TAGS split on commas or spaces, PRIVATE="1", ADD_DATE in
     * seconds, and the `<DD>` after it as the description.
     */
    fun parseBookmarks(html: String): List<ParsedBookmark> =
        Jsoup.parse(html).select("a[href]").mapNotNull { anchor ->
            val url = anchor.attr("href").trim()
            if (url.isEmpty()) return@mapNotNull null
            val next = anchor.parent()?.nextElementSibling()
            ParsedBookmark(
                url = url,
                title = anchor.text().trim().ifEmpty { url },
                description = if (next?.tagName() == "dd") next.ownText().trim() else "",
                tags = ArrayList(anchor.attr("tags").split(',', ' ').map { it.trim() }.filter { it.isNotEmpty() }.distinct()),
                isPrivate = anchor.attr("private") == "1",
                addDate = anchor.attr("add_date").toLongOrNull()?.times(1000)
            )
        }

    fun detectContentType(url: String): ContentType = LinkProcessor.classifyLink(url, emptyList()).first
}
