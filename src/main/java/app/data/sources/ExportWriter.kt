package app.data.sources

import android.net.Uri
import com.elnodor.data.export.ExportBundle
import com.elnodor.data.export.ExportedLink
import com.elnodor.data.local.entity.LinkEntity
import java.io.OutputStreamWriter
import java.util.Date

// format: 0 = CSV, 1 = Netscape bookmark HTML, anything else = JSON
internal class ExportWriter(
    private val format: Int,
    private val exporter: LinkExporter,
    private val uri: Uri
) {
    suspend fun write(): Result<Int> = try {
        val links = exporter.linkDao.getNonDeletedLinks()
        exporter.context.contentResolver.openOutputStream(uri)?.use { outputStream ->
            OutputStreamWriter(outputStream).use { writer ->
                writeFormat(writer, links)
            }
        } ?: throw IllegalStateException("Cannot open output stream")
        Result.success(links.size)
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun writeFormat(writer: OutputStreamWriter, links: List<LinkEntity>) {
        when (format) {
            0 -> writeCsv(writer, links)
            1 -> writeHtml(writer, links)
            else -> writeJson(writer, links)
        }
    }

    private fun writeCsv(writer: OutputStreamWriter, links: List<LinkEntity>) {
        writer.write("URL,Title,Description,Tags,Private,CreatedAt\n")
        for (link in links) {
            writer.write("${LinkExporter.escapeCsv(link.url)},")
            writer.write("${LinkExporter.escapeCsv(link.title)},")
            writer.write("${LinkExporter.escapeCsv(link.description)},")
            writer.write("${LinkExporter.escapeCsv(link.tags.joinToString(","))},")
            writer.write("${if (link.isPrivate) "1" else "0"},")
            writer.write("${exporter.dateFormat.format(Date(link.createdAt))}\n")
        }
    }

    private fun writeHtml(writer: OutputStreamWriter, links: List<LinkEntity>) {
        writer.write("<!DOCTYPE NETSCAPE-Bookmark-file-1>\n")
        writer.write("<!-- This is an automatically generated file.\n")
        writer.write("     It will be read and overwritten.\n")
        writer.write("     DO NOT EDIT! -->\n")
        writer.write("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n")
        writer.write("<TITLE>Bookmarks</TITLE>\n")
        writer.write("<H1>Bookmarks</H1>\n")
        writer.write("<DL><p>\n")
        writer.write("    <DT><H3 ADD_DATE=\"${System.currentTimeMillis() / 1000}\" LAST_MODIFIED=\"${System.currentTimeMillis() / 1000}\">ElnoDor Export</H3>\n")
        writer.write("    <DL><p>\n")

        for (link in links) {
            val timestamp = link.createdAt / 1000
            val tags = link.tags.joinToString(",")
            val privateAttr = if (link.isPrivate) "PRIVATE=\"1\"" else ""
            writer.write("        <DT><A HREF=\"${LinkExporter.escapeHtml(link.url)}\" ADD_DATE=\"$timestamp\" $privateAttr TAGS=\"${LinkExporter.escapeHtml(tags)}\">${LinkExporter.escapeHtml(link.title)}</A>\n")
            if (link.description.isNotBlank()) {
                writer.write("        <DD>${LinkExporter.escapeHtml(link.description)}\n")
            }
        }

        writer.write("    </DL><p>\n")
        writer.write("</DL><p>\n")
    }

    private fun writeJson(writer: OutputStreamWriter, links: List<LinkEntity>) {
        val bundle = ExportBundle(
            exportedAt = System.currentTimeMillis(),
            totalCount = links.size,
            links = links.map { link ->
                ExportedLink(
                    id = link.id,
                    url = link.url,
                    title = link.title,
                    description = link.description,
                    tags = link.tags,
                    isPrivate = link.isPrivate,
                    createdAt = link.createdAt,
                    siteName = link.siteName,
                    thumbnailUrl = link.thumbnailUrl,
                    readingTimeMinutes = link.readingTimeMinutes ?: 0,
                    contentType = link.contentType.name
                )
            }
        )
        writer.write(exporter.json.encodeToString(ExportBundle.serializer(), bundle))
    }
}
