/*
 * Exports every non-deleted link to a URI as CSV, Netscape bookmark HTML or JSON. Each public
 * export method moves to the IO dispatcher and hands ExportWriter a format code plus this
 * instance. ExportWriter then reads the context, DAO, json and dateFormat from that instance, and
 * uses the companion's escape helpers for CSV fields and HTML text.
 */
package app.data.sources

import android.content.Context
import android.net.Uri
import app.data.dao.LinkDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LinkExporter @Inject constructor(
    val context: Context,
    val linkDao: LinkDao
) {

    val json = Json(builderAction = JsonConfig.EXPORT_JSON)
    /**
     * Formats timestamps in UTC with a literal Z suffix; for example, 0 ms becomes
     * 1970-01-01T00:00:00Z.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The Result holds the number of links written, or the exception if the stream could not be
     * opened or writing failed.
     */
    suspend fun exportCsv(uri: Uri): Result<Int> = withContext(Dispatchers.IO) {
        ExportWriter(0, this@LinkExporter, uri).write()
    }

    suspend fun exportHtml(uri: Uri): Result<Int> = withContext(Dispatchers.IO) {
        ExportWriter(1, this@LinkExporter, uri).write()
    }

    suspend fun exportJson(uri: Uri): Result<Int> = withContext(Dispatchers.IO) {
        ExportWriter(2, this@LinkExporter, uri).write()
    }

    companion object {
        internal fun escapeCsv(value: String): String {
            // A field is quoted only when it holds a comma, quote or newline, and inner quotes are
            // doubled, so a"b becomes "a""b".
            if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
                return "\"${value.replace("\"", "\"\"")}\""
            }
            return value
        }

        /**
         * Ampersand is replaced first; otherwise the entities added for <, > and quote would be
         * escaped again, so < would become &amp;lt;.
         */
        internal fun escapeHtml(value: String): String {
            return value
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
        }
    }
}
