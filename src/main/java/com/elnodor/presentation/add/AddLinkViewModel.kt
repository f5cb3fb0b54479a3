/*
 * Backs the add-link form by holding each field, the tag lists and the screen state as state
 * flows. It fills them from navigation arguments, page metadata and AI analysis, and saves the
 * result through the repository. The init block loads the known tags and starts a debounced
 * watcher that fetches metadata whenever the URL changes. It also pre-fills tags for file shares
 * and fetches metadata for a shared URL at once. A save that ends in a conflict keeps the existing
 * post id in conflictLinkId. forceUpdateExistingLink reuses that id, and dismissConflict clears
 * it.
 */
package com.elnodor.presentation.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnodor.domain.model.AiEnrichmentResult
import com.elnodor.domain.model.ShaarliTag
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.linkpreview.LinkMetadataExtractor
import repository.LinkRepository
import app.ai.UrlValidator as AnalyzeUrlWithAiUseCase
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class AddLinkViewModel
    @Inject
    constructor(
        internal val linkRepository: LinkRepository,
        internal val metadataExtractor: LinkMetadataExtractor,
        internal val analyzeUrlWithAiUseCase: AnalyzeUrlWithAiUseCase,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // These values may arrive URL-encoded; the form fields below pass them through
        // decodeUrlParam.
        private val initialUrl: String? = savedStateHandle["url"]
        private val initialTitle: String? = savedStateHandle["title"]
        private val initialDescription: String? = savedStateHandle["description"]
        private val initialTags: String? = savedStateHandle["tags"]
        // A missing key counts as false. When true, the form starts as a note, tags are pre-filled
        // from the arguments, and the immediate metadata fetch in init is skipped.
        private val isFileShare: Boolean = savedStateHandle["isFileShare"] ?: false

        // Starts as SuccessState.INSTANCE, the value dismissConflict restores. Saving moves it to
        // EmptyState.INSTANCE, then to LoadedState.INSTANCE, ErrorState2 or Conflict.
        internal val _uiState = MutableStateFlow<ContentState>(SuccessState.INSTANCE)
        val uiState: StateFlow<ContentState> = _uiState.asStateFlow()

        // Form fields
        var url = MutableStateFlow(decodeUrlParam(initialUrl) ?: "")
        // A missing or blank argument gives an empty string, because decodeUrlParam returns null
        // for it.
        var title = MutableStateFlow(decodeUrlParam(initialTitle) ?: "")
        var description = MutableStateFlow(decodeUrlParam(initialDescription) ?: "")
        var isPrivate = MutableStateFlow(false) // Default to public

        // Only setContentType adds or removes the "note" tag, so a file share that starts as NOTE
        // does not get that tag here.
        internal val _contentTypeSelection = MutableStateFlow(
            if (isFileShare) AddContentType.NOTE else AddContentType.BOOKMARK
        )
        val contentTypeSelection: StateFlow<AddContentType> = _contentTypeSelection.asStateFlow()

        // Content type detection
        internal val _isExtractingMetadata = MutableStateFlow(false)
        val isExtractingMetadata: StateFlow<Boolean> = _isExtractingMetadata.asStateFlow()

        // Holds the image of the last page whose metadata was fetched; each successful fetch sets
        // or clears it, and a failed fetch clears it.
        internal val _extractedThumbnail = MutableStateFlow<String?>(null)
        val extractedThumbnail: StateFlow<String?> = _extractedThumbnail.asStateFlow()

        internal val _contentType = MutableStateFlow<String?>(null)
        val contentType: StateFlow<String?> = _contentType.asStateFlow()

        // Tags
        internal val _selectedTags = MutableStateFlow<List<String>>(emptyList())
        val selectedTags: StateFlow<List<String>> = _selectedTags.asStateFlow()

        private val _newTagInput = MutableStateFlow("")
        val newTagInput: StateFlow<String> = _newTagInput.asStateFlow()

        // Sorted by occurrences, most used first; updateTagSuggestions keeps that order when it
        // filters.
        internal val _availableTags = MutableStateFlow<List<ShaarliTag>>(emptyList())
        val availableTags: StateFlow<List<ShaarliTag>> = _availableTags.asStateFlow()

        // Holds up to 10 available tags whose names contain the typed text and are not already
        // selected.
        private val _tagSuggestions = MutableStateFlow<List<ShaarliTag>>(emptyList())
        val tagSuggestions: StateFlow<List<ShaarliTag>> = _tagSuggestions.asStateFlow()

        internal val _aiEnrichmentState = MutableStateFlow<AiEnrichmentState>(AiEnrichmentState.Idle)
        val aiEnrichmentState: StateFlow<AiEnrichmentState> = _aiEnrichmentState.asStateFlow()

        // With no replay, a message emitted while nothing collects this flow is lost.
        internal val _aiErrorMessage = MutableSharedFlow<String>()
        val aiErrorMessage = _aiErrorMessage.asSharedFlow()

        // Conflict handling
        internal var conflictLinkId: Int? = null

        // This block must stay below the property declarations, because Kotlin runs initializers
        // in textual order and these calls read those flows.
        init {
            loadAvailableTags()
            setupUrlMetadataExtraction()

            // Pre-fill tags from intent if present
            if (isFileShare && initialTags != null) {
                // Pre-filled tags are split on commas, trimmed and lowercased, and blank entries
                // are skipped. For example, " Work, ,News" becomes ["work", "news"].
                val decodedTags = decodeUrlParam(initialTags)
                decodedTags?.split(",")?.forEach { tag ->
                    val cleanTag = tag.trim().lowercase()
                    if (cleanTag.isNotBlank()) {
                        _selectedTags.value = _selectedTags.value + cleanTag
                    }
                }
            }

            // Trigger immediate metadata extraction for initial URL if present (skip for files)
            if (!initialUrl.isNullOrBlank() && !isFileShare) {
                extractMetadata(initialUrl)
            }
        }

        // Keeps the "note" tag in step with the selection. NOTE adds it through addTag, BOOKMARK
        // removes it, and any other AddContentType value leaves the tags as they are.
        fun setContentType(type: AddContentType) {
            _contentTypeSelection.value = type
            if (type == AddContentType.NOTE) {
                if (!_selectedTags.value.contains("note")) {
                    addTag("note")
                }
            } else if (type == AddContentType.BOOKMARK) {
                if (_selectedTags.value.contains("note")) {
                    removeTag("note")
                }
            }
        }

        fun resetAiEnrichmentState() {
            _aiEnrichmentState.value = AiEnrichmentState.Idle
        }

        // Unlike a metadata fetch, this overwrites title and description even when they are
        // already filled. Tags are merged through an insertion-ordered set, so existing tags keep
        // their place and new ones are appended. For example, ["note", "dev"] merged with [" Dev",
        // "Kotlin"] gives ["note", "dev", "kotlin"].
        internal fun applyAiEnrichment(result: AiEnrichmentResult) {
            title.value = result.title
            description.value = result.description

            // Merge tags
            val currentTags = _selectedTags.value.toMutableSet()
            result.tags.forEach { tag ->
                val cleanTag = tag.trim().lowercase()
                if (cleanTag.isNotBlank()) {
                    currentTags.add(cleanTag)
                }
            }
            _selectedTags.value = currentTags.toList()
        }

        // Returns null for null or blank input. Otherwise it decodes percent escapes and '+' as
        // UTF-8 and trims the result, so "My+Title%21" gives "My Title!". When an escape is
        // malformed the decoder throws; the fallback then only turns '+' into spaces, so "50%+off"
        // gives "50% off".
        private fun decodeUrlParam(param: String?): String? {
            if (param.isNullOrBlank()) return null
            return try {
                URLDecoder.decode(param, "UTF-8").trim()
            } catch (e: Exception) {
                param.replace("+", " ").trim()
            }
        }

        // Each call launches its own coroutine and fills only fields that are still empty. If the
        // cast result is null, neither branch runs and only the busy flag toggles.
        private fun extractMetadata(urlString: String) {
            viewModelScope.launch {
                 _isExtractingMetadata.value = true
                // Only overwrite fields if they are empty
                (UrlAnalysisCoroutine(this@AddLinkViewModel, urlString, 1).invoke(this) as Result<app.linkpreview.LinkMetadata>?)?.onSuccess { metadata ->
                  
                    if (title.value.isEmpty() && !metadata.title.isNullOrBlank())
                        title.value = metadata.title
                    if (description.value.isEmpty() && !metadata.description.isNullOrBlank())
                        description.value = metadata.description

                    // The site tag is suggested only when no selected tag starts with "site-" and
                    // none equals the site name lowercased with spaces as dashes. For example,
                    // "GitHub" is skipped when "github" is already selected.
                    if (selectedTags.value.none {
                            it.startsWith("site-") || (metadata.siteName?.lowercase()?.replace(" ", "-") == it.removePrefix("site-"))
                        }) {
                        metadata.siteName?.let { siteName ->
                            suggestTagFromSite(siteName)
                        }
                    }

                    // The thumbnail is replaced or cleared, so the image of a previous URL never
                    // stays on screen.
                    metadata.thumbnailUrl?.let { imageUrl ->
                        _extractedThumbnail.value = imageUrl
                    } ?: run {
                        _extractedThumbnail.value = null
                    }
                }?.onFailure {
                    _extractedThumbnail.value = null
                }
                _isExtractingMetadata.value = false
            }
        }

        // If the repository fails, getOrNull gives null and the list becomes empty instead of the
        // error propagating.
        private fun loadAvailableTags() {
            viewModelScope.launch {
                val tags =
                    linkRepository
                        .getTags()
                        .getOrNull()
                        ?.sortedByDescending { it.occurrences } ?: emptyList()
                _availableTags.value = tags
            }
        }

        @OptIn(FlowPreview::class)
        private fun setupUrlMetadataExtraction() {
            // Each new value restarts the one-second timer, so typing a URL triggers one fetch for
            // the value that stayed still. The StateFlow's current value counts as the first
            // emission, so a pre-filled URL is also fetched one second after init.
            url
                .debounce(1000L) // Wait 1 second after last keystroke
                .onEach { urlString ->
                    if (urlString.isNotBlank()) {
                        extractMetadata(urlString)
                    } else {
                        _contentType.value = null
                    }
                }.launchIn(viewModelScope)
        }

        // The site name is lowercased, spaces become dashes and dots are removed. So "Dev.to" maps
        // to "devto" and adds "article", "X" maps to "social", and "YouTube" maps to "video".
        // Unlisted sites add nothing, and nothing is added when the normalized name is already a
        // selected tag.
        internal fun suggestTagFromSite(siteName: String) {
            val site = siteName.lowercase().replace(" ", "-").replace(".", "")
            if (!_selectedTags.value.contains(site)) {
                // Map well-known sites to a topic tag
                when(site) {
                    "reddit" -> addTag("reddit")
                    "youtube" -> addTag("video")
                    "twitter", "x" -> addTag("social")
                    "github", "gitlab" -> addTag("dev")
                    "medium", "devto" -> addTag("article")
                    "vimeo" -> addTag("video")
                    else -> {
                    }
                }
            }
        }

        fun onNewTagInputChanged(input: String) {
            _newTagInput.value = input
            updateTagSuggestions(input)
        }

        // Matching is case-insensitive on substrings. For example, "De" matches "dev" and "design"
        // but drops "dev" if it is already selected. take(10) keeps the most used matches because
        // availableTags is sorted.
        private fun updateTagSuggestions(query: String) {
            if (query.isBlank()) {
                _tagSuggestions.value = emptyList()
            } else {
                val lowercaseQuery = query.lowercase()
                _tagSuggestions.value =
                    _availableTags.value.filter {
                        it.name.lowercase().contains(lowercaseQuery) &&
                            !_selectedTags.value.contains(it.name)
                    }.take(10)
            }
        }

        // The input is cleared only when addTag accepts the tag, so blank or duplicate text stays
        // in the field.
        fun addNewTag() {
            val tagName = _newTagInput.value
            addTag(tagName)
        }

        // Tags are stored lowercased and trimmed, so "  Kotlin " becomes "kotlin". On success the
        // input and suggestions are cleared so the next tag starts fresh.
        fun addTag(tagName: String) {
            // Trim and lowercase for consistency
            val cleanTag = tagName.trim().lowercase()
            if (cleanTag.isNotBlank() && !_selectedTags.value.contains(cleanTag)) {
                _selectedTags.value = _selectedTags.value + cleanTag
                _newTagInput.value = ""
                _tagSuggestions.value = emptyList()
            }
        }

        // Removes the first exact match only. The argument is not normalized, so callers must pass
        // the stored lowercase form.
        fun removeTag(tag: String) {
            _selectedTags.value = _selectedTags.value - tag
        }

        // Validation runs in order and stops at the first failure with an ErrorState2 message. An
        // empty title is replaced by "sharit_" plus six random characters before the checks, so
        // only the URL and the description can be missing.
        fun addLink() {
            viewModelScope.launch {
                val urlString = url.value.trim()
                val titleString =
                    title.value.trim().ifEmpty {
                        // Generate random title if empty
                        // Format: sharit_ followed by 6 lowercase alphanumeric chars
                        "sharit_${generateRandomId(6)}"
                    }
                val descriptionString = description.value.trim()

                if (urlString.isBlank()) {
                    _uiState.value = ErrorState2("URL is required")
                    return@launch
                }
                if (titleString.isBlank()) {
                    _uiState.value = ErrorState2("Title is required")
                    return@launch
                }
                if (descriptionString.isBlank()) {
                    _uiState.value = ErrorState2("Description is required")
                    return@launch
                }

                // This state is set only after validation passes and before the repository call.
                _uiState.value = EmptyState.INSTANCE

                val tagsList = _selectedTags.value
                val linkRequest =
                    LinkRequest(
                        url = urlString,
                         title = titleString,
                        description = descriptionString.takeIf { it.isNotBlank() },
                        tags = tagsList.ifEmpty { null },
                        isPrivate = isPrivate.value,
                    )

                linkRepository
                    .addLink(linkRequest.url, linkRequest.title, linkRequest.description, linkRequest.tags, linkRequest.isPrivate, linkRequest.id != null, linkRequest.id).let(ApiError::resultOf)
                    .onSuccess {
                        _uiState.value = LoadedState.INSTANCE
                    }.onFailure { error ->
                        val apiError = error as? ApiError
                        // A conflict needs both status 409 and an existing post id; any other
                        // failure falls through to a plain error message.
                        if (apiError?.statusCode == 409 && apiError.existingPostId != null) {
                            // Conflict: remember the existing link so the user can choose to update it
                            conflictLinkId = apiError.existingPostId
                            _uiState.value = Conflict(
                                apiError.existingPostId,
                                null,
                            )
                        } else {
                            _uiState.value =
                                ErrorState2(
                                 error?.message ?: "Failed to add link",
                                )
                        }
                    }
            }
        }

        // Clearing the id makes a later forceUpdateExistingLink return without doing anything.
        fun dismissConflict() {
            conflictLinkId = null
            _uiState.value = SuccessState.INSTANCE // Return to form
        }

        // Does nothing unless a conflict left an id. Unlike addLink, it runs no validation and
        // generates no title, and it sends the stored id. On failure the id is kept, so the user
        // can retry.
        fun forceUpdateExistingLink() {
            viewModelScope.launch {
                val id = conflictLinkId ?: return@launch
                _uiState.value = EmptyState.INSTANCE

                // Prepare update

                val tagsList = _selectedTags.value
                val linkRequest =
                    LinkRequest(
                        id = id,
                        url = url.value.trim(),
                        title = title.value.trim(),
                        description = description.value.trim().takeIf { it.isNotBlank() },
                        tags = tagsList.ifEmpty { null },
                        isPrivate = isPrivate.value,
                    )

                linkRepository
                    .addLink(linkRequest.url, linkRequest.title, linkRequest.description, linkRequest.tags, linkRequest.isPrivate, linkRequest.id != null, linkRequest.id).let(ApiError::resultOf)
                    .onSuccess {
                        conflictLinkId = null
                        _uiState.value = LoadedState.INSTANCE
                    }.onFailure { error ->
                        _uiState.value = ErrorState2(error?.message ?: "Failed to update link")
                    }
            }
        }

        // The URL and the API key on the use case's geminiRepository are checked before any work.
        // Each failed check emits its message from a short coroutine, because emit suspends.
        fun analyzeUrlWithAi() {
             val urlString = url.value
            if (urlString.isBlank()) {
                viewModelScope.launch {
                    _aiErrorMessage.emit(StringProvider.enrichErrorMissingUrl)
                }
                return
            }

            if (!analyzeUrlWithAiUseCase.geminiRepository.hasApiKey()) {
                viewModelScope.launch {
                    _aiErrorMessage.emit(StringProvider.errorAiApiKeyMissing)
                }
                return
            }

            // Fetch the page metadata first, then run the AI analysis
            viewModelScope.launch {
                _isExtractingMetadata.value = true
                 metadataExtractor.extract(urlString).onSuccess { metadata ->
                    
                    // Update UI State with scraped data immediately
                    if (title.value.isEmpty() && !metadata.title.isNullOrBlank()) {
                        title.value = metadata.title
                    }
                    if (description.value.isEmpty() && !metadata.description.isNullOrBlank()) {
                        description.value = metadata.description
                    }
                    metadata.thumbnailUrl?.let { thumbnailUrl ->
                        _extractedThumbnail.value = thumbnailUrl
                    } ?: run {
                        _extractedThumbnail.value = null
                    }

                    _aiEnrichmentState.value = AiEnrichmentState.Loading

                    // flowOf emits exactly the one folded value, so the block below runs once,
                    // with either Success or Error.
                    flowOf(analyzeUrlWithAiUseCase(urlString).fold({ UrlValidationState.Success(it.title, it.description, it.tags, it.contentType) }, { UrlValidationState.Error(it.message) })).collectLatest { state ->
                        when (state) {
                            is UrlValidationState.Loading -> {
                            }

                            is UrlValidationState.Success -> {
                                val result =
                                    AiEnrichmentResult(
                                        title = state.title,
                                        description = state.description,
                                        tags = state.tags,
                                        contentType = state.contentType,
                                    )

                                // The state is published before the form is overwritten, so
                                // observers see Success even though applyAiEnrichment replaces the
                                // title and description that the scrape just filled.
                                _aiEnrichmentState.value = AiEnrichmentState.Success(result)

                                // Apply AI results (title, description and merged tags)
                                applyAiEnrichment(result)
                                metadata.thumbnailUrl?.let { thumbnailUrl ->
                                    _extractedThumbnail.value = thumbnailUrl
                                }
                            }

                            is UrlValidationState.Error -> {
                                _aiEnrichmentState.value = AiEnrichmentState.Error(
                                    state.message ?: "Analysis failed"
                                )
                                // An analysis error is both kept in the enrichment state and sent
                                // as a one-off message.
                                _aiErrorMessage.emit(state.message ?: "Analysis failed")
                            }
                        }
                    }
                }.onFailure { throwable ->
                    val message = throwable.message
                    // When page fetching fails, the AI analysis never runs and the enrichment
                    // state is not moved to Loading. The thrown message is shown, or this fallback
                    // text if the message is blank.
                    val passMessage = AnalyzeUrlResults.CONTENT_FETCH_FAILED
                    _aiErrorMessage.emit(if (message.isNullOrBlank()) passMessage.format() else message)

                }
                // The flag is cleared only here, after the scrape and the AI analysis both finish,
                // because the analysis runs inside the success block of the same coroutine.
                _isExtractingMetadata.value = false
            }
        }

        // Draws each character from 36 symbols, so the default length of 6 gives 36^6 =
        // 2,176,782,336 possible ids, such as "k3x9qa".
        internal fun generateRandomId(length: Int

            = 6): String {
            val charset = "abcdefghijklmnopqrstuvwxyz0123456789"
            return (1..length)
                .map { charset.random() }
                .joinToString("")
        }

        /** The URL field's edit; the debounced collector fetches the page metadata. */
        fun updateUrl(value: String) {
            url.value = value
        }

        /** Fetches the page metadata of the current URL now. */
        fun fetchUrlMetadata() {
            // Runs at once and even for a blank URL, which the debounced watcher would skip.
            extractMetadata(url.value)
        }

        /** The body editor's edit: the description of a bookmark, the content of a note. */
        fun setContentText(text: String) {
            description.value = text
        }
    }
