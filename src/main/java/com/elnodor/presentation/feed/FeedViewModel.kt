/*
 * Keeps the feed screen's filter state in private MutableStateFlows and turns it into a paged link
 * stream. The search text is debounced and then combined with the tag string, the collection id,
 * the bookmark filter and a refresh counter into SearchParams. Each new params value restarts
 * repository paging through flatMapLatest, and each row is mapped with toLinkItem. Tag and
 * collection lists from the DAOs are shared as StateFlows that stay active for 5 s after the last
 * collector leaves. Actions either write to these flows or launch repository work in
 * viewModelScope. Link verification publishes a growing results map while a busy flag is set.
 */
package com.elnodor.presentation.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.SortDirection
import com.elnodor.domain.model.TagFilter
import com.elnodor.domain.model.TimeFilter
import com.elnodor.domain.model.ViewStyle
import com.elnodor.domain.model.VisibilityFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.dao.CollectionDao
import app.data.dao.LinkDao
import app.data.dao.TagDao
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.LinkRepository
import app.settings.HiddenTagsStore as HiddenTagsPreferences
import com.elnodor.domain.model.ShaarliLink as LinkItem
import app.settings.TokenManager
import app.coroutine.SyncManager

@HiltViewModel
class FeedViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    internal val syncManager: SyncManager,
    internal val collectionDao: CollectionDao,
    private val tagDao: TagDao,
    internal val tokenManager: TokenManager,
    internal val linkDao: LinkDao,
    val hiddenTagsPreferences: HiddenTagsPreferences
) : ViewModel() {

    // Private mutable flows
    private val _searchQuery = MutableStateFlow("")
    /**
     * Selected tags are held as one space-separated string; null means no tag filter.
     */
    private val _searchTags = MutableStateFlow<String?>(null)
    private val _collectionId = MutableStateFlow<Long?>(null)
    private val _viewStyle = MutableStateFlow(ViewStyle.LIST)
    private val _bookmarkFilter = MutableStateFlow(BookmarkFilter.DEFAULT)
    /**
     * Incrementing this counter changes SearchParams even when every filter is unchanged, so
     * flatMapLatest asks the repository for a fresh paging flow.
     */
    internal val _refreshTrigger = MutableStateFlow(0)

    // Flows exposed to UI
    val searchQuery = _searchQuery.asStateFlow()
    val searchTags = _searchTags.asStateFlow()
    val collectionId = _collectionId.asStateFlow()
    val collections = collectionDao.getCollections()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
    val viewStyle = _viewStyle.asStateFlow()
    val bookmarkFilter = _bookmarkFilter.asStateFlow()
    val tags = tagDao.observeTags()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * Tags visibles combinant :
     * - Les tags (tags)
     * - Les tags cachés prédéfinis (hiddenTagsPreferences.presetTags)
     * - Les tags cachés personnalisés (hiddenTagsPreferences.customTags)
     */
    val visibleTags = combine(
        tags,
        hiddenTagsPreferences.presetHiddenState,
        hiddenTagsPreferences.customHiddenTags
    ) { allTags, presetHidden, customHidden ->
        allTags.filter { !hiddenTagsPreferences.isHidden(it.name) }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    // Link verification
    private val _linkVerificationResults = MutableStateFlow<Map<Int, LinkVerificationResult>>(emptyMap())
    val linkVerificationResults = _linkVerificationResults.asStateFlow()

    /**
     * Set to true when verifySelectedLinks starts its coroutine and back to false after its loop
     * over the selected links ends.
     */
    private val _isVerifyingLinks = MutableStateFlow(false)
    val isVerifyingLinks = _isVerifyingLinks.asStateFlow()

    // Debounced query combined with tags, collection, filter and refresh trigger
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val pagedLinks: Flow<PagingData<LinkItem>> = combine(
        _searchQuery.debounce(300L),
        combine(
            _searchTags,
            _collectionId,
            _bookmarkFilter,
            _refreshTrigger
        ) { selectedTags, selectedCollectionId, filter, refreshTrigger ->
            SearchParams(
                query = "",
                tags = selectedTags,
                collectionId = selectedCollectionId,
                filter = filter,
                refreshTrigger = refreshTrigger
            )
        }
    ) { query, params ->
        params.copy(query = query)
    }.flatMapLatest { params ->
        linkRepository.getPagedLinks(params)
    }.map { pagingData ->
        pagingData.map { link -> linkRepository.toLinkItem(link) }
    }.cachedIn(viewModelScope)

    // ========== PUBLIC ACTIONS ==========

    /** One paged row as the feed shows it (SuspendLambdaCollector kind 2 maps pages through it). */
    internal fun toUiModel(item: Any): LinkItem = linkRepository.toLinkItem(item as com.elnodor.data.local.entity.LinkEntity)

    /**
     * The write takes effect at once, but pagedLinks debounces it by 300 ms, so typing "abc"
     * quickly leads to a single query for "abc".
     */
    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    fun onTagClicked(tag: String) {
        // Splits on single spaces and drops blanks, so "kotlin  web" yields {kotlin, web};
        // duplicate tokens collapse in the set, and insertion order is kept for the join.
        val currentTags = _searchTags.value?.split(" ")?.filter { it.isNotBlank() }?.toMutableSet() ?: mutableSetOf()
        // Toggles the tag: with "kotlin web", clicking "web" leaves "kotlin", while clicking
        // "android" gives "kotlin web android".
        if (tag in currentTags) {
            currentTags.remove(tag)
        } else {
            currentTags.add(tag)
        }
        // An empty set is stored as null rather than "", so the params carry "no tag filter", the
        // same state clearTagFilter produces.
        _searchTags.value = if (currentTags.isEmpty()) null else currentTags.joinToString(" ")
    }

    /**
     * Tags are cleared before the collection is set, and these are two separate writes, so the
     * combined params can briefly see both filters empty.
     */
    fun setCollectionFilter(collectionId: Long?) {
        // Reset tag filter para não filtrar por ambos simultaneamente
        _searchTags.value = null
        _collectionId.value = collectionId
    }

    fun setTagFilter(tags: String?) {
        // Reset collection filter para não filtrar por ambos simultaneamente
        _collectionId.value = null
        _searchTags.value = tags
    }

    /**
     * A non-null tag is applied only while no tag filter exists, so a tag already chosen is not
     * overwritten. Unlike setTagFilter, this leaves the collection filter as it is.
     */
    fun setInitialTagFilter(tag: String?) {
        if (tag != null && _searchTags.value == null) {
            _searchTags.value = tag
        }
    }

    /**
     * Reseta o próprio filtro de coleção sem afetar o de tags
     */
    fun clearCollectionFilter() {
        _collectionId.value = null
    }

    /**
     * Reseta o próprio filtro de tags sem afetar o de coleções
     */
    fun clearTagFilter() {
        _searchTags.value = null
    }

    /**
     * Applies only when no collection filter is set yet, and leaves the tag filter untouched.
     */
    fun setInitialCollectionFilter(collectionId: Long?) {
        if (collectionId != null && _collectionId.value == null) {
            _collectionId.value = collectionId
        }
    }

    fun setViewStyle(viewStyle: ViewStyle) {
        _viewStyle.value = viewStyle
    }

    /**
     * The call is fire-and-forget; the feed sees the change only through the repository's paging
     * source, if that source reflects it.
     */
    fun togglePin(id: Int) {
        viewModelScope.launch {
            linkRepository.togglePin(id)
        }
    }

    fun deleteLink(id: Int) {
        viewModelScope.launch {
            linkRepository.deleteLink(id)
        }
    }

    /**
     * Each call raises the counter by one, so every call yields a distinct value that StateFlow
     * does not drop as a duplicate.
     */
    fun refresh() {
        viewModelScope.launch {
            _refreshTrigger.value += 1
        }
    }

    /**
     * Sends a HEAD request on the IO dispatcher. Any status below 400 counts as reachable, so 200
     * or 301 gives true and 404 gives false. Any exception, such as a malformed URL or a
     * connection that is not HTTP and fails the cast, gives false.
     */
    suspend fun performLinkCheck(urlStr: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val connection = URL(urlStr).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "HEAD"
                    connection.responseCode < 400
                } finally {
                    // Runs after responseCode has been read, whether reading it succeeded or
                    // threw.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Replaces the whole filter; the four update methods below each change one field through copy
     * and keep the rest.
     */
    fun updateBookmarkFilter(filter: BookmarkFilter) {
        _bookmarkFilter.value = filter
    }

    fun updateTimeFilter(timeFilter: TimeFilter) {
        _bookmarkFilter.value = _bookmarkFilter.value.copy(timeFilter = timeFilter)
    }

    fun updateTagFilter(tagFilter: TagFilter) {
        _bookmarkFilter.value = _bookmarkFilter.value.copy(tagFilter = tagFilter)
    }

    fun updateSortDirection(direction: SortDirection) {
        _bookmarkFilter.value = _bookmarkFilter.value.copy(sortDirection = direction)
    }

    fun updateVisibilityFilter(visibilityFilter: VisibilityFilter) {
        _bookmarkFilter.value = _bookmarkFilter.value.copy(visibilityFilter = visibilityFilter)
    }

    /**
     * Vérifie tous les liens sélectionnés par l'utilisateur.
     */
    fun verifySelectedLinks(selectedIds: Set<Int>) {
        // An empty selection returns at once, leaving any earlier results and the busy flag as
        // they were.
        if (selectedIds.isEmpty()) return

        viewModelScope.launch {
            _isVerifyingLinks.value = true
            // Earlier results are cleared before loading, so the UI does not mix results from two
            // runs.
            _linkVerificationResults.value = emptyMap()

            val selectedLinks = linkDao.getLinksByIds(selectedIds)
            val results = mutableMapOf<Int, LinkVerificationResult>()

            for (link in selectedLinks) {
                results[link.id] = linkRepository.verifyLink(link)
                // Publishes a copy after every link, so for three links the UI sees maps of 1, 2
                // and then 3 entries. Later writes to results do not change maps already emitted.
                _linkVerificationResults.value = results.toMap()
            }

            _isVerifyingLinks.value = false
        }
    }

    fun clearVerificationResults() {
        _linkVerificationResults.value = emptyMap()
    }

    /**
     * Ajoute les liens sélectionnés à une collection
     */
    fun addLinksToCollection(collectionId: Long, linkIds: Set<Int>) {
        // Nothing is launched for an empty set; otherwise the work runs in viewModelScope and is
        // cancelled together with the view model.
        if (linkIds.isEmpty()) return
        viewModelScope.launch {
            com.elnodor.presentation.deadlinks.addLinkToFeedCollections(this@FeedViewModel, collectionId, linkIds)
        }
    }
}
