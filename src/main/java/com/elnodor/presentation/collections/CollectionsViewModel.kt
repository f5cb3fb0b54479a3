/*
 * Holds the collections screen state and writes collection changes through the DAO. A single
 * collector started in init mirrors stored collections into a StateFlow of UI models, so the list
 * changes only when observeCollections emits. Create, update and delete each run in viewModelScope
 * and then mark the collections config dirty through TokenManager. Tags are shared from the tag
 * DAO, and smart-collection link counts are computed on demand by a separate suspend function.
 */
package com.elnodor.presentation.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnodor.data.local.entity.CollectionEntity
import app.data.dao.CollectionDao
import app.data.dao.LinkDao
import app.data.dao.TagDao
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.TokenManager

class CollectionsViewModel @Inject constructor(
    val collectionDao: CollectionDao,
    private val linkDao: LinkDao,
    private val tagDao: TagDao,
    val tokenManager: TokenManager
) : ViewModel() {

    val _collections = MutableStateFlow<List<CollectionUiModel>>(emptyList())
    val collections: StateFlow<List<CollectionUiModel>> = _collections.asStateFlow()

    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * WhileSubscribed(5000) stops the upstream tag query 5 seconds after the last subscriber
     * leaves; the flow starts from an empty list.
     */
    val tags = tagDao.observeTags()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // Starting the collector here means it runs from construction until viewModelScope is
        // cancelled.
        loadCollections()
    }

    private fun loadCollections() {
        viewModelScope.launch {
            // Each emission replaces the whole list, and every collection gets linkCount 0;
            // getSmartCollectionLinkCount is not called on this path.
            collectionDao.observeCollections().collect { entities ->
                _collections.value = entities.map { entity ->
                    entity.toUiModel(0)
                }
            }
        }
    }
    
    /** The same mapping in the form the merged collectors call (SuspendLambdaCollector kind 1). */
    internal fun toUiModel(entity: CollectionEntity, linkCount: Int): CollectionUiModel = entity.toUiModel(linkCount)

    // Maps a stored collection to its UI model with the given link count
    private fun CollectionEntity.toUiModel(linkCount: Int): CollectionUiModel {
        // Colour, sort order and both timestamps are dropped here, which is why updateCollection
        // has to read them back from storage.
        return CollectionUiModel(
            id = id,
            name = name,
            description = description,
            icon = icon,
            isSmart = isSmart,
            query = query,
            linkCount = linkCount
        )
    }

    fun createCollection(
        name: String,
        description: String?,
        icon: String,
        isSmart: Boolean,
        query: String?
    ) {
        viewModelScope.launch {
            // The two timestamps come from separate clock reads, so they can differ by a
            // millisecond.
            val entity = com.elnodor.data.local.entity.CollectionEntity(
                name = name,
                description = description,
                icon = icon,
                isSmart = isSmart,
                query = query,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
            // The dirty flag is set only after insert returns; if insert throws, the coroutine
            // fails before the flag is set.
            collectionDao.insert(entity)
            tokenManager.setCollectionsConfigDirty(true)
        }
    }

    /**
     * Deletes by id, then marks the collections config dirty.
     */
    fun deleteCollection(id: Long) {
        viewModelScope.launch {
            collectionDao.deleteCollection(id)
            tokenManager.setCollectionsConfigDirty(true)
        }
    }

    fun updateCollection(
        id: Long,
        name: String,
        description: String?,
        icon: String,
        isSmart: Boolean,
        query: String?
    ) {
        viewModelScope.launch {
             // Looks the id up in the in-memory list, so an id that observeCollections has not
             // emitted yet makes the update do nothing.
             val currentEntity = collections.value.find { it.id == id }
             if (currentEntity != null) {
                 // Colour, order and creation date are not in the list's model, so they are read
                 // back from the stored row.
                 val stored = collectionDao.getByName(currentEntity.name)
                 // The row is fetched by its old name. If getByName returns null, it is rebuilt
                 // with no colour, sort order 0 and createdAt 0.
                 val updatedEntity = com.elnodor.data.local.entity.CollectionEntity(
                    id = id,
                    name = name,
                    description = description,
                    icon = icon,
                    color = stored?.color,
                    isSmart = isSmart,
                    query = query,
                    sortOrder = stored?.sortOrder ?: 0,
                    createdAt = stored?.createdAt ?: 0,
                    updatedAt = System.currentTimeMillis()
                 )
                 // The dirty flag is set only after update returns.
                 collectionDao.update(updatedEntity)
                 tokenManager.setCollectionsConfigDirty(true)
             }
        }
    }

    suspend fun getSmartCollectionLinkCount(entity: com.elnodor.data.local.entity.CollectionEntity): Int {
        // The query is a whitespace-separated list of tags
        val query = entity.query?.trim() ?: return 0
        // Any Exception thrown by the DAO counts makes the result 0.
        return try {
            // Example: "  work   urgent " is trimmed to "work   urgent", then split on whitespace
            // runs into ["work", "urgent"].
            val tags = query.split(Regex("\\s+")).map { it.trim() }.filter { it.isNotBlank() }
            // This return leaves the function from inside try, so a query of spaces only gives 0.
            if (tags.isEmpty()) return 0
            if (tags.size == 1) {
                linkDao.countLinksByTag(tags[0])
            } else {
                // Several tags: the first tag with a non-zero count gives the result
                var count = 0
                // Every tag is still queried. Example: counts work=0, urgent=4, later=7 give 4,
                // because count is replaced only while it is still 0.
                for (tag in tags) {
                    val tagCount = linkDao.countLinksByTag(tag)
                    if (count == 0) {
                        count = tagCount
                    }
                }
                count
            }
        } catch (e: Exception) { 0 }
    }
}
