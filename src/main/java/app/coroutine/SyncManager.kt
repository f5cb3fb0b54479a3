package app.coroutine

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.dao.CollectionDao
import app.data.dao.LinkDao
import app.data.dao.TagDao
import app.data.dao.TodoDao
import app.settings.SecretPrefsStore
import app.settings.TokenManager
import app.todo.ParsedTodoFromShaarli as ParsedTodo
import app.todo.TodoParser
import com.elnodor.data.api.ShaarliApi
import com.elnodor.data.dto.CollectionConfigDto
import com.elnodor.data.dto.CollectionsConfigDto
import com.elnodor.data.dto.CreateLinkDto
import com.elnodor.data.dto.LinkDto
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.CollectionLinkCrossRef
import com.elnodor.data.local.entity.ContentType
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.local.entity.SyncStatus
import com.elnodor.data.local.entity.TagEntity
import com.elnodor.data.local.entity.TodoEntity
import com.elnodor.data.sync.SyncWorker
import com.elnodor.domain.model.ShaarliTag
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import retrofit2.HttpException
import java.io.IOException

/**
 * Gestionnaire de synchronisation bidirectionnelle entre la base locale Room et l'API Shaarli.
 *
 * Stratégie de synchro :
 *   - Pull : récupère les liens depuis le serveur et les insère/met à jour en local (LWW via updatedAt)
 *   - Push : envoie les changements locaux (CREATE/UPDATE/DELETE) vers le serveur Shaarli
 *
 * Offline-first :
 *   - Les écritures sont d'abord en local avec syncStatus != SYNCED
 *   - Le WorkManager déclenche la synchro en arrière-plan quand le réseau est disponible
 */
@Singleton
class SyncManager @Inject constructor(
    @ApplicationContext context: Context,
    private val linkDao: LinkDao,
    private val tagDao: TagDao,
    private val collectionDao: CollectionDao,
    private val todoDao: TodoDao,
    private val todoMarkdownMapper: TodoParser,
    private val moshi: Moshi,
    private val tokenManager: TokenManager,
    private val api: ShaarliApi
) {
    /**
     * Built from the application context and used both to enqueue the unique sync job and to
     * observe it, so syncState reports the same job that scheduleSyncWork enqueues.
     */
    private val workManager = WorkManager.getInstance(context)

    /** The sync work's state as the settings show it: idle, running, failed or done (ResultMapper mode 0). */
    val syncState: Flow<LoadState> =
        workManager.getWorkInfosForUniqueWorkFlow("shaarli_sync_work")
            .transform<List<WorkInfo>, Any?> { infos -> ResultMapper(this, 0).emit(infos) }
            .map { it as LoadState }

    /**
     * Synchronise tous les marque-pages depuis le serveur Shaarli.
     * Fait un pull complet paginé et détecte et supprime les liens absents du serveur,
     * puis récupère les tags et la configuration des collections.
     */
    suspend fun pullFromServer() {
        // Taken before the first request, so it marks when the pull began. It is saved as
        // last_sync_timestamp and also serves as updatedAt for a new link whose server date is
        // missing.
        val syncStartTs = System.currentTimeMillis()
        // Gathers the ID of every valid link across all pages. Deletion detection below compares
        // against this set, so it is only complete once the paging loop has ended normally.
        val serverIds = mutableSetOf<Int>()
        Log.d("SyncManager", "Démarrage du pull complet depuis le serveur")
        // Offset grows by the raw page size. For example, 250 server links are read as pages at
        // offsets 0, 100 and 200, and the loop ends on the empty page at offset 250.
        var offset = 0
        val pageSize = 100
        // Any failure while paging is logged and rethrown. Deletion detection, the timestamp, tags
        // and collections are then all skipped, so a partial ID set never deletes local links.
        try {
            while (true) {
                val links = api.getLinks(
                    offset = offset,
                    limit = pageSize,
                    searchTerm = null,
                    searchTags = null
                )
                Log.d("SyncManager", "Reçu ${links.size} liens (offset=$offset)")
                // An empty page is the only normal exit from the loop.
                if (links.isEmpty()) break

                // Filter out invalid links (no URL/id or reserved collections config)
                val validLinks = links.filter { dto ->
                    dto.id != null &&
                    !dto.url.isNullOrBlank() &&
                    !(dto.title?.trim()?.let { title ->
                        title.equals("collections", ignoreCase = true) &&
                        dto.tags?.contains("elnodor_config") == true
                    } ?: false)
                }
                // Links without an ID or URL, and the collections config bookmark, are excluded
                // both from insertion and from serverIds.
                Log.d("SyncManager", "${validLinks.size}/${links.size} liens valides")

                // Track server IDs for deletion detection
                for (dto in validLinks) {
                    // The ID is non-null here because the filter above requires it.
                    dto.id?.let { id ->
                        serverIds.add(id)
                    }
                }

                // Process and bulk-insert valid links
                val entitiesToInsert = mutableListOf<LinkEntity>()
                // Each link is looked up and built on its own, so one failing link only skips
                // itself and the rest of the page is still inserted.
                for (dto in validLinks) {
                    try {
                        val existing = linkDao.getLinkById(dto.id!!)
                        // A null result means the local row is kept as is, either because it has
                        // pending local changes or because its server timestamp is unchanged.
                        val entity = buildLinkEntity(dto, existing, syncStartTs)
                        if (entity != null) {
                            entitiesToInsert.add(entity)
                        }
                    } catch (e: Exception) {
                        Log.w("SyncManager", "Lien ignoré (id=${dto.id}): ${e.message}")
                    }
                }
                if (entitiesToInsert.isNotEmpty()) {
                    linkDao.insertLinks(entitiesToInsert)
                    syncTodosFromLinks(entitiesToInsert)
                }
                Log.d("SyncManager", "Page offset=$offset: ${entitiesToInsert.size} nouveaux/modifiés sur ${validLinks.size} valides")
                // Advances by links.size and not by validLinks.size, so filtered-out links still
                // move the paging window forward.
                offset += links.size
            }
        } catch (e: Exception) {
            Log.e("SyncManager", "Erreur lors de la récupération des liens", e)
            throw e
        }

        // Detect and clean up links deleted on the server
        try {
            // Local IDs from getSyncedLinkIds that the server did not list are deleted. For
            // example, local {1, 2, 3} against server {1, 3} deletes link 2.
            val localSyncedIds = linkDao.getSyncedLinkIds()
            val deletedIds = localSyncedIds.filter { it !in serverIds }
            if (deletedIds.isNotEmpty()) {
                Log.d("SyncManager", "${deletedIds.size} liens supprimés côté serveur, nettoyage local")
                // Deletes run in batches of at most 500 IDs. For example, 1200 IDs become calls
                // with 500, 500 and 200 IDs.
                deletedIds.chunked(500).forEach { chunk ->
                    linkDao.deleteByIds(chunk)
                }
            }
        } catch (e: Exception) {
            // A failure here is only logged, so the timestamp is still saved and tags and
            // collections are still fetched.
            Log.e("SyncManager", "Erreur lors de la détection des suppressions serveur", e)
        }

        (tokenManager as SecretPrefsStore).getPrefs().edit().putLong("last_sync_timestamp", syncStartTs).apply()

        // Sync tags from server
        try {
            // Tags come from a single request of up to 1000 entries, and replaceAll swaps the
            // whole local tag set for that list.
            val serverTags = api.getTags(offset = 0, limit = 1000)
            // Each server tag keeps only its name and occurrence count on the way to a TagEntity.
            val tagEntities = serverTags.map { tagDto ->
                ShaarliTag(name = tagDto.name, occurrences = tagDto.occurrences)
            }.map { tag ->
                TagEntity(name = tag.name, occurrences = tag.occurrences)
            }
            // Because the table is replaced, any local tag missing from the server response is
            // dropped.
            tagDao.replaceAll(tagEntities)
        } catch (e: Exception) {
            Log.e("SyncManager", "Erreur lors de la récupération des tags", e)
        }

        // fetchCollectionsConfig catches and logs its own errors, so a bad config never fails the
        // pull.
        fetchCollectionsConfig()
    }

    /**
     * Merges one server link with its local row. Pending local edits win, and so does a synced row
     * whose updatedAt equals the server's. Otherwise the server fields are taken, while thumbnail,
     * reading time, content type, excerpt and health-check state are kept from the local row. For
     * example, a local synced updatedAt of 1000 against a server value of 1000 returns null, and a
     * server value of 2000 yields a rebuilt entity.
     */
    private fun buildLinkEntity(
        dto: LinkDto,
        existing: LinkEntity?,
        syncStartTs: Long
    ): LinkEntity? {
        // Zero means the server sent no usable date. The unchanged check then never matches, so
        // that link is rebuilt on every pull.
        val serverUpdatedAt = dto.updated.parseDateToMillis()
        // Keep local pending changes, and skip links unchanged on the server
        if (existing != null && (existing.syncStatus != SyncStatus.SYNCED
            || (serverUpdatedAt > 0L && existing.updatedAt == serverUpdatedAt))) {
            return null
        }
        // The title falls back to the URL, and isPinned is derived only from the presence of the
        // "shaarli-pin" tag.
        return LinkEntity(
            id = dto.id!!,
            url = dto.url!!,
            title = dto.title ?: dto.url,
            description = dto.description ?: "",
            tags = dto.tags ?: emptyList(),
            isPrivate = dto.isPrivate ?: false,
            isPinned = dto.tags?.contains("shaarli-pin") == true,
            createdAt = dto.created.parseDateToMillis(),
            updatedAt = if (serverUpdatedAt > 0L) serverUpdatedAt else (existing?.updatedAt ?: syncStartTs),
            syncStatus = SyncStatus.SYNCED,
            thumbnailUrl = existing?.thumbnailUrl,
            readingTimeMinutes = existing?.readingTimeMinutes,
            contentType = existing?.contentType ?: ContentType.UNKNOWN,
            siteName = existing?.siteName,
            excerpt = existing?.excerpt,
            linkCheckStatus = existing?.linkCheckStatus ?: LinkCheckStatus.VALID,
            failCount = existing?.failCount ?: 0,
            lastHealthCheck = existing?.lastHealthCheck ?: 0,
            excludedFromHealthCheck = existing?.excludedFromHealthCheck ?: false,
        )
    }

    /**
     * Envoie tous les changements en attente vers le serveur Shaarli.
     * Traite CREATE, UPDATE et DELETE dans l'ordre, puis pousse la configuration des collections.
     */
    suspend fun pushPendingChanges() {
        // PENDING_CREATE
        val pendingCreates = linkDao.getLinksBySyncStatus(SyncStatus.PENDING_CREATE)
        // Creates are sent one at a time. A failing create stays PENDING_CREATE and is retried on
        // the next sync, except for the 409 case, which is removed locally.
        Log.d("SyncManager", "${pendingCreates.size} créations en attente")
        for (pending in pendingCreates) {
            try {
                // migrateTodoUrl may rewrite the URL and store the change before sending, so the
                // server receives the migrated URL.
                val link = migrateTodoUrl(pending)
                // A blank title or description and an empty tag list are sent as null rather than
                // as empty values.
                val created = api.addLink(
                    CreateLinkDto(
                        url = link.url,
                        title = link.title.takeIf { it.isNotBlank() },
                        description = link.description.takeIf { it.isNotBlank() },
                        tags = link.tags.ifEmpty { null },
                        isPrivate = link.isPrivate
                    )
                )
                val finalUrl = created.url ?: link.url
                val serverId = created.id
                // The local row is keyed by its own ID, so a different server ID forces a delete
                // and reinsert. For example, local 7 with server 42 leaves a single SYNCED row
                // with ID 42.
                if (serverId != null && serverId != link.id) {
                    // Re-key the local entry under the server-assigned ID
                    linkDao.deleteById(link.id)
                    linkDao.insertLink(link.copy(id = serverId, syncStatus = SyncStatus.SYNCED))
                    Log.d("SyncManager", "Lien créé: temp=${link.id} -> serveur=$serverId url=${link.url}")
                } else if (serverId != null) {
                    linkDao.markAsSynced(link.id)
                    Log.d("SyncManager", "Lien créé avec même ID: ${link.id} url=${link.url}")
                } else {
                    // Without a server ID, the row stays under its local ID but is marked synced,
                    // so it is not sent again.
                    linkDao.markAsSynced(link.id)
                    Log.w("SyncManager", "Serveur a retourné un lien sans ID pour ${link.url}")
                }
                deleteTodoByUrl(finalUrl)
                if (finalUrl != link.url) {
                    deleteTodoByUrl(link.url)
                }
            } catch (e: HttpException) {
                if (e.code() == 409) {
                    // URL already exists on server — drop duplicate local entry
                    linkDao.deleteById(pending.id)
                    deleteTodoByUrl(pending.url)
                    Log.d("SyncManager", "Lien déjà existant sur serveur (409), nettoyé temp=${pending.id} url=${pending.url}")
                } else {
                    // Other HTTP errors keep the link pending so that a later sync retries it.
                    Log.e("SyncManager", "Échec création lien ${pending.id}: ${e.code()}", e)
                }
            } catch (e: Exception) {
                Log.e("SyncManager", "Exception lors de la création du lien ${pending.id}", e)
            }
        }

        // PENDING_UPDATE
        val pendingUpdates = linkDao.getLinksBySyncStatus(SyncStatus.PENDING_UPDATE)
        Log.d("SyncManager", "${pendingUpdates.size} mises à jour en attente")
        // Each update is sent under the link's current ID, with the same null-for-blank payload
        // rules used for creates.
        for (link in pendingUpdates) {
            try {
                api.updateLink(
                    id = link.id,
                    link = CreateLinkDto(
                        url = link.url,
                        title = link.title.takeIf { it.isNotBlank() },
                        description = link.description.takeIf { it.isNotBlank() },
                        tags = link.tags.ifEmpty { null },
                        isPrivate = link.isPrivate
                    )
                )
                // The link is marked synced only after the server accepts the update. On failure
                // it stays PENDING_UPDATE.
                linkDao.markAsSynced(link.id)
                deleteTodoByUrl(link.url)
            } catch (e: HttpException) {
                Log.e("SyncManager", "Échec mise à jour lien ${link.id}: ${e.code()}", e)
            } catch (e: Exception) {
                Log.e("SyncManager", "Exception lors de la mise à jour du lien ${link.id}", e)
            }
        }

        // PENDING_DELETE
        val pendingDeletes = linkDao.getLinksBySyncStatus(SyncStatus.PENDING_DELETE)
        Log.d("SyncManager", "${pendingDeletes.size} suppressions en attente")
        // The local row is removed only after the server confirms the delete or answers 404. Any
        // other failure leaves it PENDING_DELETE.
        for (link in pendingDeletes) {
            try {
                api.deleteLink(link.id)
                linkDao.deleteById(link.id)
            } catch (e: HttpException) {
                if (e.code() == 404) {
                    // Already deleted on server, remove from local
                    linkDao.deleteById(link.id)
                    Log.d("SyncManager", "Lien ${link.id} déjà supprimé sur serveur (404), nettoyé localement")
                } else {
                    Log.e("SyncManager", "Échec suppression lien ${link.id}: ${e.code()}", e)
                }
            } catch (e: Exception) {
                Log.e("SyncManager", "Exception lors de la suppression du lien ${link.id}", e)
            }
        }

        // pushCollectionsConfig rethrows its errors, so a config failure makes executeFullSync
        // fail and skip the pull.
        pushCollectionsConfig()
    }

    /**
     * Tries Instant.parse first, which needs a UTC "Z" form, then OffsetDateTime.parse, which
     * accepts offsets such as "+02:00". Null, blank or unparsable text yields 0, which
     * buildLinkEntity treats as having no server date.
     */
    private fun String?.parseDateToMillis(): Long {
        if (this == null || isBlank()) return 0L
        return try {
            Instant.parse(this).toEpochMilli()
        } catch (e: Exception) {
            try {
                OffsetDateTime.parse(this).toInstant().toEpochMilli()
            } catch (e: Exception) {
                Log.w("SyncManager", "Impossible de parser la date: $this")
                0L
            }
        }
    }

    /**
     * Makes the server config the authority. Local collections whose names are absent from it are
     * deleted together with their link rows. Each remote entry is then upserted by name, keeping
     * the local ID, createdAt and icon when the remote entry has none.
     */
    private suspend fun applyCollectionsConfig(config: CollectionsConfigDto) {
        // Supprimer les collections locales qui ne sont plus dans la config
        val configNames = config.collections.map { it.name.trim() }.filter { it.isNotBlank() }.toSet()
        // first() takes a single snapshot of the collection list rather than observing it.
        val localCollections = collectionDao.getCollections().first()
        for (local in localCollections) {
            if (local.name !in configNames) {
                try {
                    // Link rows are cleared before the collection itself is deleted.
                    collectionDao.clearCollectionLinks(local.id)
                    collectionDao.deleteCollection(local.id)
                } catch (e: Exception) {
                    Log.w("SyncManager", "Impossible de supprimer la collection locale ${local.name}", e)
                }
            }
        }

        for (remote in config.collections) {
            val name = remote.name.trim()
            if (name.isBlank()) continue
            val existing = collectionDao.getByName(name)
            // An ID of 0 marks a new row, and the ID returned by insertCollection is then used for
            // the link rows.
            val collection = CollectionEntity(
                id = existing?.id ?: 0,
                name = name,
                description = remote.description,
                icon = remote.icon ?: existing?.icon ?: "📁",
                color = remote.color,
                isSmart = remote.isSmart,
                query = remote.query,
                sortOrder = remote.sortOrder,
                createdAt = existing?.createdAt ?: System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
            val collectionId = if (existing != null) {
                collectionDao.updateCollection(collection)
                existing.id
            } else {
                collectionDao.insertCollection(collection)
            }

            // Clearing before reinserting makes the remote list the full membership. Smart
            // collections end up with no link rows at all.
            collectionDao.clearCollectionLinks(collectionId)
            if (!remote.isSmart) {
                // distinct drops repeated IDs, so [3, 3, 5] inserts two cross references.
                for (linkId in remote.linkIds.distinct()) {
                    collectionDao.insertCollectionLink(
                        CollectionLinkCrossRef(collectionId, linkId)
                    )
                }
            }
        }
    }

    /**
     * Serializes a snapshot of all local collections. Smart collections send no link IDs, and a
     * DAO failure for one collection sends an empty list for that collection instead of aborting.
     */
    private suspend fun buildCollectionsConfig(): CollectionsConfigDto {
        val collections = collectionDao.getCollections().first().map { c ->
            val linkIds = if (c.isSmart) {
                emptyList()
            } else {
                try {
                    collectionDao.getLinkIds(c.id)
                } catch (e: Exception) {
                    emptyList()
                }
            }
            CollectionConfigDto(
                name = c.name,
                description = c.description,
                icon = c.icon,
                color = c.color,
                isSmart = c.isSmart,
                query = c.query,
                sortOrder = c.sortOrder,
                linkIds = linkIds
            )
        }
        return CollectionsConfigDto(1, collections)
    }

    /**
     * Finds the server bookmark that holds the collections config. A cached ID is trusted only if
     * getLink succeeds, and any failure removes it from the cache. Otherwise the first 20 matches
     * for the search term and tag are scanned for a title of "collections" (trimmed,
     * case-insensitive), and a match is cached. Null means no bookmark was found or the search
     * failed, and the caller then creates a new one.
     */
    private suspend fun resolveConfigBookmarkId(): Int? {
        val store = tokenManager as SecretPrefsStore

        // 1) Essayer l'ID sauvegardé
        val cachedId = store.getCollectionsConfigBookmarkId()
        if (cachedId != null) {
            try {
                api.getLink(cachedId)
                return cachedId
            } catch (_: Exception) {
                // L'ID est obsolète ou le lien a été supprimé côté serveur — le nettoyer
                store.getPrefs().edit().remove("collections_config_bookmark_id").apply()
            }
        }

        // 2) Fallback : scanner les bookmarks avec le bon tag
        try {
            val links = api.getLinks(
                offset = 0,
                limit = 20,
                searchTerm = "collections",
                searchTags = "elnodor_config"
            )
            val found = links.find { dto ->
                dto.id != null &&
                dto.title?.trim()?.equals("collections", ignoreCase = true) == true
            }
            val foundId = found?.id
            if (foundId != null) {
                store.getPrefs().edit().putInt("collections_config_bookmark_id", foundId).apply()
                return foundId
            }
        } catch (_: Exception) {}

        return null
    }

    suspend fun deleteTodoByUrl(url: String) {
        todoDao.deleteByShaarliLinkUrl(url)
    }

    /**
     * Migre une URL de todo existante (ancien format note://todo-xxx) vers le format web des todos.
     * À appeler avant le push pour que la todo soit synchronisée.
     */
    private suspend fun migrateTodoUrl(link: LinkEntity): LinkEntity {
        if (!link.url.startsWith("note://todo-", ignoreCase = true)) return link
        val oldId = link.url.removePrefix("note://todo-")
        // A blank suffix is replaced by the current time in milliseconds, so the new URL always
        // has a path segment.
        val newUrl = "https://app.example/todo/${oldId.ifBlank { System.currentTimeMillis().toString() }}"
        if (newUrl == link.url) return link
        val updated = link.copy(url = newUrl, syncStatus = SyncStatus.PENDING_CREATE, localModifiedAt = System.currentTimeMillis())
        linkDao.updateLink(updated)
        todoDao.updateShaarliLinkUrl(newUrl, link.url)
        Log.d("SyncManager", "Todo URL migrée pour sync: ${link.url} -> $newUrl")
        return updated
    }

    /**
     * Récupère la configuration des collections depuis le serveur (pull).
     * La config est stockée dans un bookmark titré `collections`
     * avec le tag `elnodor_config`.
     */
    private suspend fun fetchCollectionsConfig() {
        // Searches for the config bookmark, takes the first result whose trimmed title is
        // "collections", and parses its description with Moshi. A missing bookmark, a blank
        // description or null JSON returns early and leaves local collections untouched. Errors
        // are logged only.
        try {
            val links = api.getLinks(
                offset = 0,
                limit = 20,
                searchTerm = "collections",
                searchTags = "elnodor_config"
            )
            // Chercher le bookmark titré exactement "collections"
            val configLink = links.firstOrNull { dto ->
                dto.title?.trim()?.equals("collections", ignoreCase = true) == true
            } ?: return

            // Le JSON est stocké dans la description
            val json = configLink.description?.trim() ?: ""
            if (json.isBlank()) return
            val adapter = moshi.adapter(CollectionsConfigDto::class.java)
            val config = adapter.fromJson(json) ?: return
            applyCollectionsConfig(config)
        } catch (e: Exception) {
            Log.e("SyncManager", "Erreur lors de la récupération de la configuration des collections", e)
        }
    }

    /**
     * Pousse la configuration des collections vers le serveur (push) si elle a été modifiée.
     * Crée ou met à jour le bookmark privé titré `collections` avec
     * le tag `elnodor_config`.
     */
    private suspend fun pushCollectionsConfig() {
        // Nothing is pushed unless the dirty flag is set. The flag is cleared only after a
        // successful update or create, so a failure leaves it set and the next sync tries again.
        val dirty = (tokenManager as SecretPrefsStore).getPrefs().getBoolean("collections_config_dirty", false)
        if (!dirty) return
        try {
            val config = buildCollectionsConfig()
            val adapter = moshi.adapter(CollectionsConfigDto::class.java)
            val json = adapter.toJson(config)

            // resolveConfigBookmarkId checks a cached ID against the server and searches again when
            // it is missing or stale.
            val existingId = resolveConfigBookmarkId()
            // Updates the found bookmark in place and re-caches its ID.
            if (existingId != null) {
                api.updateLink(
                    id = existingId,
                    link = CreateLinkDto(
                        url = "https://app.example/config/collections",
                        title = "collections",
                        description = json,
                        tags = listOf("elnodor_config"),
                        isPrivate = true
                    )
                )
                (tokenManager as SecretPrefsStore).getPrefs().edit()
                    .putInt("collections_config_bookmark_id", existingId).apply()
            } else {
                // No config bookmark exists yet, so a private one is created.
                val created = api.addLink(
                    CreateLinkDto(
                        url = "https://app.example/config/collections",
                        title = "collections",
                        description = json,
                        tags = listOf("elnodor_config"),
                        isPrivate = true
                    )
                )
                val id = created.id
                // If the server returns no ID, nothing is cached, and the next push searches
                // again.
                if (id != null) {
                    (tokenManager as SecretPrefsStore).getPrefs().edit()
                        .putInt("collections_config_bookmark_id", id).apply()
                }
            }
            (tokenManager as SecretPrefsStore).setCollectionsConfigDirty(false)
        } catch (e: Exception) {
            Log.e("SyncManager", "Erreur lors de la poussée de la configuration des collections", e)
            throw e
        }
    }

    /**
     * Synchro complète : pousse les changements locaux puis tire ceux du serveur. A push failure
     * skips the pull; network errors are told apart so the worker can retry them.
     */
    suspend fun executeFullSync(): SyncState {
        // Push runs before pull, so local edits reach the server before pulled data is merged.
        // buildLinkEntity also skips rows that are still pending.
        return try {
            Log.d("SyncManager", "Démarrage de la synchronisation complète...")
            pushPendingChanges()
            pullFromServer()
            Log.d("SyncManager", "Synchronisation terminée avec succès")
            Success
        } catch (e: HttpException) {
            // For example, a 404 response gives "HTTP 404: Not Found | <body>"; the body is capped
            // at 500 characters and blank parts are left out.
            val errorBody = try {
                // Reading the error body can itself throw, and that failure is swallowed so the
                // HTTP code is still reported.
                e.response()?.errorBody()?.string()?.take(500)
            } catch (ignore: Exception) {
                null
            }
            val msg = buildString {
                append("HTTP ${e.code()}")
                if (!e.message.isNullOrBlank()) append(": ${e.message}")
                if (!errorBody.isNullOrBlank()) append(" | $errorBody")
            }
            Log.e("SyncManager", "Erreur HTTP lors de la synchronisation", e)
            ErrorResult(msg)
        } catch (e: IOException) {
            Log.e("SyncManager", "Erreur réseau lors de la synchronisation", e)
            NetworkError(e.message ?: "Network error")
        } catch (e: Exception) {
            Log.e("SyncManager", "Erreur lors de la synchronisation", e)
            // Other errors are reported with their class name in front of the message.
            ErrorResult("${e.javaClass.simpleName}: ${e.message}")
        }
    }

    /** Synchro demandée par l'utilisateur ou après la connexion. */
    fun syncNow() = scheduleSyncWork()

    /**
     * Does exactly what syncNow does.
     */
    fun requestSync() = scheduleSyncWork()

    /** After a local write; the url of the changed bookmark is not needed, the sync pushes all. */
    fun syncAfterLocalChange(url: String? = null) = scheduleSyncWork()

    /**
     * Déclenche une synchro via WorkManager.
     */
    fun scheduleSyncWork() {
        // With the CONNECTED constraint, the work waits until a network connection is available
        // before it runs.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(constraints)
            .addTag("sync")
            .build()

        // With REPLACE under a single unique name, a new request cancels any unfinished job of
        // that name, including one already running. Repeated calls therefore collapse into one
        // job.
        workManager.enqueueUniqueWork(
            "shaarli_sync_work",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    private suspend fun syncTodosFromLinks(links: List<LinkEntity>) {
        for (link in links) {
            val parsed = todoMarkdownMapper.parse(link) ?: continue
            upsertTodo(parsed)
        }
    }

    private suspend fun upsertTodo(parsed: ParsedTodo) {
        val existing = todoDao.getTodoByLinkUrl(parsed.shaarliLinkUrl)
        val entity = TodoEntity(
            id = existing?.id ?: 0,
            shaarliLinkUrl = parsed.shaarliLinkUrl,
            content = parsed.content,
            isDone = parsed.isDone,
            dueDate = parsed.dueDate,
            tags = parsed.tags,
            isSynced = true,
            groupName = parsed.groupName,
            subtasks = parsed.subtasks
        )
        if (existing == null) {
            todoDao.insertTodo(entity)
        } else if (existing.isSynced || existing.content == entity.content && existing.isDone == entity.isDone && existing.dueDate == entity.dueDate && existing.tags == entity.tags && existing.groupName == entity.groupName && existing.subtasks == entity.subtasks) {
            // An unsynced local todo that differs from the server version is left untouched
            todoDao.updateTodo(entity.copy(id = existing.id))
        }
    }
}
