package app.importer

import android.net.Uri
import app.data.sources.BookmarkImporter
import app.data.sources.ImportResult
import com.elnodor.data.export.ExportData
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.SyncStatus
import java.nio.channels.ReadableByteChannel as ContentResolverProvider
import io.ktor.utils.io.r_2
import io.ktor.utils.io.z_2
import java.io.BufferedReader
import java.io.InputStreamReader
import ka.ChunkHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Copies chunks from the source until it is closed, the context is cancelled or a negative read count is reached.
internal suspend fun z_2.pumpUntilClosed(channel: ContentResolverProvider, context: CoroutineContext, handler: ChunkHandler) {
    channel.use {
        var readCount = 0
        while (channel.isOpen && context.isActive && readCount >= 0) {
            r_2.O(h, 1) { buffer -> readCount = handler.read(channel, buffer) }
            h.k(1)
        }
    }
}

internal suspend fun importBookmarks(
    importer: BookmarkImporter,
    uri: Uri
): Result<ImportResult> = try {
    val content = importer.context.contentResolver.openInputStream(uri)?.use { stream ->
        BufferedReader(InputStreamReader(stream)).readText()
    } ?: throw IllegalStateException("Cannot open input stream")

    val parsed = importer.parseBookmarks(content)
    var imported = 0
    var skipped = 0
    val errors = mutableListOf<String>()
    var nextOfflineId = -1

    parsed.forEach { bookmark ->
        try {
            if (importer.linkDao.findByUrl(bookmark.url) != null) {
                skipped++
            } else {
                // Skip negative ids that are already taken by other offline entries
                while (importer.linkDao.findById(nextOfflineId) != null) {
                    nextOfflineId--
                }
                val domain = try {
                    val host = java.net.URI(bookmark.url).host
                    if (host != null) host.removePrefix("www.") else bookmark.url
                } catch (e: Exception) {
                    bookmark.url
                }
                val words = bookmark.description.split(Regex("\\s+"))
                val entity = LinkEntity(
                    id = nextOfflineId--,
                    url = bookmark.url,
                    title = bookmark.title,
                    description = bookmark.description,
                    tags = bookmark.tags,
                    isPrivate = bookmark.isPrivate,
                    createdAt = bookmark.addDate ?: System.currentTimeMillis(),
                    updatedAt = bookmark.addDate ?: System.currentTimeMillis(),
                    syncStatus = SyncStatus.PENDING_CREATE,
                    thumbnailUrl = null,
                    readingTimeMinutes = (words.size / 200).coerceAtLeast(1),
                    contentType = importer.detectContentType(bookmark.url),
                    siteName = domain
                )
                importer.linkDao.insert(entity)
                imported++
            }
        } catch (e: Exception) {
            errors.add("Erreur pour ${bookmark.url}: ${e.message}")
        }
    }

    Result.success(ImportResult(importedCount = imported, skippedCount = skipped, errors = errors))
} catch (e: Exception) {
    Result.failure(e)
}

internal suspend fun importExportJson(
    importer: BookmarkImporter,
    uri: Uri
): Result<ImportResult> = try {
    val content = importer.context.contentResolver.openInputStream(uri)?.use { stream ->
        BufferedReader(InputStreamReader(stream)).readText()
    } ?: throw IllegalStateException("Cannot open input stream")

    val exportData = importer.json.decodeFromString(ExportData.serializer(), content)
    var imported = 0
    var skipped = 0
    val errors = mutableListOf<String>()
    var nextOfflineId = -1

    exportData.links.forEach { link ->
        try {
            val existing = importer.linkDao.findByUrl(link.url)
            if (existing != null) {
                skipped++
            } else {
                // Skip negative ids that are already taken by other offline entries
                while (importer.linkDao.findById(nextOfflineId) != null) {
                    nextOfflineId--
                }
                val entity = LinkEntity(
                    id = nextOfflineId--,
                    url = link.url,
                    title = link.title,
                    description = link.description,
                    tags = link.tags,
                    isPrivate = link.isPrivate,
                    createdAt = link.createdAt,
                    updatedAt = System.currentTimeMillis(),
                    syncStatus = SyncStatus.PENDING_CREATE,
                    thumbnailUrl = link.thumbnailUrl,
                    readingTimeMinutes = link.readingTimeMinutes,
                    contentType = try {
                        ContentType.valueOf(link.contentType)
                    } catch (e: Exception) {
                        ContentType.UNKNOWN
                    },
                    siteName = link.siteName
                )
                importer.linkDao.insert(entity)
                imported++
            }
        } catch (e: Exception) {
            errors.add("Erreur pour ${link.url}: ${e.message}")
        }
    }

    Result.success(ImportResult(importedCount = imported, skippedCount = skipped, errors = errors))
} catch (e: Exception) {
    Result.failure(e)
}
