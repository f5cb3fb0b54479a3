/*
 * Holds the state of the tags screen: the tag list loaded from the link repository, the search
 * query, the selected tag and its links, each exposed as a read-only StateFlow view of a mutable
 * one. Loading starts as soon as the view model is built, and the list state moves from Idle
 * through Loading to Success or Error. The visible list is not a flow. getFilteredTags computes it
 * on demand from the current list state, the query and the hidden-tag store, so callers must call
 * it again after any of these change.
 */
package com.elnodor.presentation.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnodor.domain.model.ShaarliTag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.LinkRepository
import app.settings.HiddenTagsStore
import com.elnodor.presentation.tags.TagsUiState as TagsState

@HiltViewModel
    class TagsViewModel @Inject constructor(
        val linkRepository: LinkRepository,
        private val hiddenTagsPreferences: HiddenTagsStore
    ) : ViewModel() {

        val _uiState = MutableStateFlow<TagsState<List<ShaarliTag>>>(TagsState.Idle)
        val uiState: StateFlow<TagsState<List<ShaarliTag>>> = _uiState.asStateFlow()

        private val _selectedTag = MutableStateFlow<ShaarliTag?>(null)
        val selectedTag: StateFlow<ShaarliTag?> = _selectedTag.asStateFlow()

        val _tagLinks = MutableStateFlow<List<ShaarliTag>>(emptyList())
        val tagLinks: StateFlow<List<ShaarliTag>> = _tagLinks.asStateFlow()

        val _isLoadingLinks = MutableStateFlow(false)
        val isLoadingLinks: StateFlow<Boolean> = _isLoadingLinks.asStateFlow()

        private val _searchQuery = MutableStateFlow("")
        val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

        init {
            loadTags()
        }

        /**
         * Matching is a case-insensitive substring test: the query "And" becomes "and", which
         * keeps tags such as android and sandbox. Hidden tags are removed last, so a hidden tag
         * never shows even when it matches. While the list is idle, loading or failed, the result
         * is an empty list.
         */
        fun getFilteredTags(): List<ShaarliTag> {
            val currentState = _uiState.value
            if (currentState is TagsState.Success) {
                val query = _searchQuery.value.lowercase()
                val baseList = if (query.isBlank()) {
                    currentState.data
                } else {
                    currentState.data.filter { it.name.lowercase().contains(query) }
                }

                // Filter out hidden tags
                return baseList.filter { !hiddenTagsPreferences.isHidden(it.name) }
            }
            return emptyList()
        }

        fun loadTags() {
            viewModelScope.launch {
                // Loading is set before the repository call, so the screen shows progress even
                // when loadTags runs again after an error.
                _uiState.value = TagsState.Loading("Loading tags...")
                linkRepository.getTags()
                    .onSuccess { response ->
                        val tags = response.map { tag ->
                            ShaarliTag(
                                name = tag.name,
                                occurrences = tag.occurrences
                            )
                        }
                        _uiState.value = TagsState.Success(tags)
                    }
                    .onFailure { error ->
                        _uiState.value = TagsState.Error("Failed to load tags: ${error.message}")
                    }
            }
        }

        fun onSearchQueryChanged(query: String) {
            _searchQuery.value = query
        }

        /**
         * The selection is stored before the links are requested inside a launched coroutine, so
         * observers of selectedTag see the new tag at once.
         */
        fun onTagSelected(tag: ShaarliTag) {
            _selectedTag.value = tag
            loadLinksForTag(tag.name)
        }

        fun clearTagSelection() {
            _selectedTag.value = null
            _tagLinks.value = emptyList()
        }

        private fun loadLinksForTag(tagName: String) {
            viewModelScope.launch {
                _isLoadingLinks.value = true
                _tagLinks.value = emptyList()
                _isLoadingLinks.value = false
            }
        }
    }
