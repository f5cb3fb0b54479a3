/*
 * Holds the state for a dead-links screen: the repository's paged link list, a selection set whose
 * emptiness drives selection mode, in-memory check results keyed by link id, and the collection
 * list. Each action launches in viewModelScope. Bulk actions read the current selection, act on
 * those ids and then clear it.
 */
package com.elnodor.presentation.deadlinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.coroutine.SyncManager
import app.data.dao.CollectionDao
import app.data.dao.LinkDao
import repository.LinkRepository
import app.settings.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DeadLinksViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    val linkDao: LinkDao,
    val collectionDao: CollectionDao,
    val syncManager: SyncManager,
    val tokenManager: TokenManager
) : ViewModel() {

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so new collectors reuse them instead of
     * restarting paging.
     */
    val pagedDeadLinks = linkRepository.pagedDeadLinks().cachedIn(viewModelScope)

    private val _selectedLinkIds = MutableStateFlow<Set<Int>>(emptySet())
    val selectedLinkIds = _selectedLinkIds.asStateFlow()

    private val _isSelectionMode = MutableStateFlow(false)
    val isSelectionMode = _isSelectionMode.asStateFlow()

    val _linkTestResults = MutableStateFlow<Map<Int, LinkCheckResult>>(emptyMap())
    val linkTestResults = _linkTestResults.asStateFlow()

    /**
     * Collects upstream only while observed, keeps it alive for 5 seconds after the last
     * subscriber leaves, and starts as an empty list.
     */
    val collections = collectionDao.getCollections()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    suspend fun performLinkCheck(url: String): LinkCheckResult = linkCheckCoroutine(url)

    fun toggleSelection(linkId: Int) {
        val current = _selectedLinkIds.value.toMutableSet()
        if (current.contains(linkId)) current.remove(linkId) else current.add(linkId)
        _selectedLinkIds.value = current
        // Selection mode turns on at the first selected id and off when the last one is removed.
        // For example, toggling id 3 twice on an empty set ends with an empty set and mode false.
        if (current.isEmpty()) _isSelectionMode.value = false
        else if (!_isSelectionMode.value) _isSelectionMode.value = true
    }

    fun clearSelection() {
        _selectedLinkIds.value = emptySet()
        _isSelectionMode.value = false
    }

    fun verifyLink(id: Int, url: String) {
        viewModelScope.launch {
            val result = performLinkCheck(url)
            // Results merge by id once the IO check returns, so a later check of the same id
            // replaces the earlier result.
            _linkTestResults.value = _linkTestResults.value + (id to result)
        }
    }

    fun togglePin(id: Int) {
        viewModelScope.launch { linkRepository.togglePin(id) }
    }

    fun deleteLink(id: Int) {
        viewModelScope.launch {
            linkRepository.deleteLink(id)
        }
    }

    fun addLinksToCollection(collectionId: Long, linkIds: Set<Int>) {
        if (linkIds.isEmpty()) return
        // The collections config is marked dirty and a sync requested, as the feed does.
        viewModelScope.launch { addLinkToCollections(this@DeadLinksViewModel, collectionId, linkIds) }
    }

    fun verifySelectedLinks() {
        viewModelScope.launch {
            val ids = _selectedLinkIds.value.toList()
            if (ids.isEmpty()) return@launch
            val links = linkDao.getLinksByIds(ids)
            // Each link gets its own check coroutine, so the selection is cleared at once without
            // waiting for the results.
            links.forEach { verifyLink(it.id, it.url) }
            clearSelection()
        }
    }

    fun excludeSelectedFromHealthCheck() {
        viewModelScope.launch {
            val ids = _selectedLinkIds.value.toList()
            if (ids.isEmpty()) return@launch
            linkDao.excludeFromHealthCheck(ids)
            clearSelection()
        }
    }
}
