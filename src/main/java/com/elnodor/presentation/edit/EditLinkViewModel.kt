/*
 * Holds the edit form for one link and writes it back through the repository. Each field and the
 * selected tag list live in their own state flows, which the screen reads and writes. Tag changes
 * go through addTag and removeTag, which keep tags normalized and unique. Two EditLinkCoroutine
 * jobs start at construction. The AI and metadata helpers fill in the title, description or tags,
 * and updateLink sends the current values and moves uiState to a saving or error state. Messages
 * for the user are emitted on aiErrorMessage and are not stored.
 */
package com.elnodor.presentation.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnodor.domain.model.AiEnrichmentResult
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.add.AddContentType
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.linkpreview.LinkMetadataExtractor
import app.task.CoroutineTask
import repository.LinkRepository
import app.ai.UrlValidator as AnalyzeUrlWithAiUseCase
import app.ai.NoteSaver as GenerateTagsWithAiUseCase
import com.elnodor.presentation.add.AiEnrichmentState as AiEnrichmentUiState

class EditLinkViewModel @Inject constructor(
    internal val linkRepository: LinkRepository,
    val analyzeUrlWithAiUseCase: AnalyzeUrlWithAiUseCase,
    val generateTagsWithAiUseCase: GenerateTagsWithAiUseCase,
    val metadataExtractor: LinkMetadataExtractor,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The id comes from the saved-state key "linkId". When that key is absent the view model uses
     * -1, and updateLink then sends -1 to the repository.
     */
    internal val linkId: Int = savedStateHandle.get<Int>("linkId") ?: -1
    /**
     * The state starts as Loading, and updateLink sets Loading again before each save.
     */
    internal val _uiState = MutableStateFlow<EditLinkState>(EditLinkStateLoading.INSTANCE)
    val uiState: StateFlow<EditLinkState> = _uiState.asStateFlow()
    /**
     * These field flows are public and mutable, so the screen writes them directly; updateLink
     * reads whatever values they hold when it runs.
     */
    var url: MutableStateFlow<String> = MutableStateFlow("")
    var title: MutableStateFlow<String> = MutableStateFlow("")
    var description: MutableStateFlow<String> = MutableStateFlow("")
    var isPrivate: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val _contentType = MutableStateFlow(AddContentType.BOOKMARK)
    val contentType: StateFlow<AddContentType> = _contentType.asStateFlow()
    internal var originalTags: List<String> = emptyList()
    internal val _selectedTags = MutableStateFlow<List<String>>(emptyList())
    val selectedTags: StateFlow<List<String>> = _selectedTags.asStateFlow()
    /**
     * This is the tag text field's content; addTag clears it only when a tag was actually added.
     */
    private val _newTagInput = MutableStateFlow("")
    val newTagInput: StateFlow<String> = _newTagInput.asStateFlow()
    internal val _availableTags = MutableStateFlow<List<ShaarliTag>>(emptyList())
    val availableTags: StateFlow<List<ShaarliTag>> = _availableTags.asStateFlow()
    private val _tagSuggestions = MutableStateFlow<List<ShaarliTag>>(emptyList())
    val tagSuggestions: StateFlow<List<ShaarliTag>> = _tagSuggestions.asStateFlow()
    /**
     * This flow is public and mutable and is reset to Idle by resetAiEnrichmentState; tag
     * generation reports through the separate _aiTagsState, so the two operations never overwrite
     * each other's status.
     */
    val _aiEnrichmentState = MutableStateFlow<AiEnrichmentUiState>(AiEnrichmentUiState.Idle)
    val aiEnrichmentState: StateFlow<AiEnrichmentUiState> = _aiEnrichmentState.asStateFlow()
    val _aiTagsState = MutableStateFlow<AiEnrichmentUiState>(AiEnrichmentUiState.Idle)
    val aiTagsState: StateFlow<AiEnrichmentUiState> = _aiTagsState.asStateFlow()
    val _isExtractingMetadata = MutableStateFlow(false)
    val isExtractingMetadata: StateFlow<Boolean> = _isExtractingMetadata.asStateFlow()
    /**
     * This flow has no replay or buffer, so a message emitted while nothing collects is dropped
     * and never delivered later.
     */
    val _aiErrorMessage = MutableSharedFlow<String>()
    val aiErrorMessage: SharedFlow<String> = _aiErrorMessage.asSharedFlow()
    /**
     * Both jobs are launched on viewModelScope, so they are cancelled when the view model is
     * cleared.
     */
    init {
        loadLink()
        loadAvailableTags()
    }

    /**
     * Overwrites the title, puts the emoji prefix before the description (generateTagsWithAi
     * strips it again), and merges the result's tags into the selection.
     */
    fun applyAiEnrichment(result: AiEnrichmentResult) {
        title.value = result.title
        description.value = "\u2728 " + result.description
        // Going through a LinkedHashSet keeps existing tags first and in their order while
        // dropping duplicates. For example, selected [a] merged with result [" A ", "b", ""] gives
        // [a, b].
        val tags = _selectedTags.value.toMutableSet()
        for (tag in result.tags) {
            val normalized = tag.trim().lowercase()
            if (!normalized.isBlank()) {
                tags.add(normalized)
            }
        }
        _selectedTags.value = tags.toList()
    }

    /**
     * Each of the length characters is drawn at random from 36 lowercase letters and digits. A
     * length of 0 or less yields an empty string, because the range 1..length is then empty.
     */
    internal fun generateRandomId(length: Int = 6): String =
        (1..length).map { "abcdefghijklmnopqrstuvwxyz0123456789".random(Random) }.joinToString("")

    private fun loadAvailableTags() {
        viewModelScope.launch {
            EditLinkCoroutine(this@EditLinkViewModel, 5).invoke(this)
        }
    }

    private fun loadLink() {
        viewModelScope.launch {
            EditLinkCoroutine(this@EditLinkViewModel, 6).invoke(this)
        }
    }

    /**
     * A suggestion must contain the query as a case-insensitive substring and must not already be
     * selected; at most 10 are kept. For example, the query "Kot" matches "kotlin" and
     * "Kotlin-Tips".
     */
    private fun updateTagSuggestions(query: String) {
        if (query.isBlank()) {
            _tagSuggestions.value = emptyList()
            return
        }
        val lowerQuery = query.lowercase()
        _tagSuggestions.value = _availableTags.value.filter { tag ->
            tag.name.lowercase().contains(lowerQuery) && !_selectedTags.value.contains(tag.name)
        }.take(10)
    }

    /**
     * Submits the text field. When the text is blank or already selected, nothing changes and the
     * text stays in the field.
     */
    fun addNewTag() {
        addTag(_newTagInput.value)
    }

    /**
     * Every tag added anywhere in this class passes through here, so selected tags stay trimmed,
     * lowercase and unique; "  Kotlin " becomes "kotlin".
     */
    fun addTag(tag: String) {
        val normalized = tag.trim().lowercase()
        if (!normalized.isBlank() && !_selectedTags.value.contains(normalized)) {
            _selectedTags.value = _selectedTags.value + normalized
            _newTagInput.value = ""
            _tagSuggestions.value = emptyList()
        }
    }

    /**
     * The checks run in order: a blank URL is reported before the key check. Only when both pass
     * does CoroutineTask run, with the URL captured at call time.
     */
    fun analyzeUrlWithAi() {
        val currentUrl = url.value
        if (currentUrl.isBlank()) {
            viewModelScope.launch { _aiErrorMessage.emit("Veuillez saisir une URL") }
            return
        }
        if (!analyzeUrlWithAiUseCase.geminiRepository.hasApiKey()) {
            viewModelScope.launch { _aiErrorMessage.emit("L'IA n'est pas configurée") }
            return
        }
        viewModelScope.launch { CoroutineTask(this@EditLinkViewModel, currentUrl, 5).invoke(this) }
    }

    /**
     * This path needs no AI key. A failed or empty extraction leaves the fields as they were, and
     * blank metadata values never overwrite what the user typed.
     */
    fun fetchMetadataClassic() {
        val currentUrl = url.value
        if (currentUrl.isBlank()) {
            viewModelScope.launch { _aiErrorMessage.emit("Veuillez saisir une URL") }
            return
        }
        viewModelScope.launch {
            _isExtractingMetadata.value = true
            try {
                // return@launch still runs the finally block, so the extracting flag is cleared on
                // failure too.
                val metadata = metadataExtractor.extract(currentUrl).getOrNull() ?: return@launch
                metadata.title?.takeIf { it.isNotBlank() }?.let { title.value = it }
                metadata.description?.takeIf { it.isNotBlank() }?.let { description.value = it }
            } finally {
                _isExtractingMetadata.value = false
            }
        }
    }

    fun generateTagsWithAi() {
        // Texte sans les préfixes emoji
        val cleanTitle = title.value.replace("\u2728 ", "").replace("\uD83D\uDD16 ", "")
        val cleanDescription = description.value.replace("\u2728 ", "").replace("\uD83D\uDD16 ", "")
        // The check runs after stripping, so a description holding only a prefix counts as empty.
        if (cleanTitle.isBlank() && cleanDescription.isBlank()) {
            viewModelScope.launch { _aiErrorMessage.emit("Veuillez saisir un titre ou une description") }
            return
        }
        if (!generateTagsWithAiUseCase.geminiRepository.hasApiKey()) {
            viewModelScope.launch { _aiErrorMessage.emit("L'IA n'est pas configurée") }
            return
        }
        viewModelScope.launch {
            _aiTagsState.value = AiEnrichmentUiState.Loading
            // Each generated tag goes through addTag, so it is normalized and skipped if already
            // selected. On failure the error message is stored, or an empty string when the error
            // has none.
            generateTagsWithAiUseCase(cleanTitle, cleanDescription).fold(
                onSuccess = { tags ->
                    tags.tags.forEach { addTag(it) }
                    _aiTagsState.value = AiEnrichmentUiState.Idle
                },
                onFailure = { error -> _aiTagsState.value = AiEnrichmentUiState.Error(error.message.orEmpty()) }
            )
        }
    }

    /**
     * The input is updated first, so suggestions are computed for the same text the field shows.
     */
    fun onNewTagInputChanged(input: String) {
        _newTagInput.value = input
        updateTagSuggestions(input)
    }

    /**
     * List minus removes only the first matching entry, and leaves the list unchanged when the tag
     * is absent.
     */
    fun removeTag(tag: String) {
        _selectedTags.value = _selectedTags.value - tag
    }

    fun resetAiEnrichmentState() {
        _aiEnrichmentState.value = AiEnrichmentUiState.Idle
    }

    fun resetAiTagsState() {
        _aiTagsState.value = AiEnrichmentUiState.Idle
    }

    /**
     * Only NOTE and BOOKMARK change the tags; any other type only updates contentType.
     */
    fun setContentType(type: AddContentType) {
        _contentType.value = type
        // Le tag "note" suit le type de contenu
        if (type == AddContentType.NOTE && !_selectedTags.value.contains("note")) {
            addTag("note")
            return
        }
        // Switching to BOOKMARK when "note" is absent changes no tags.
        if (type == AddContentType.BOOKMARK && _selectedTags.value.contains("note")) {
            removeTag("note")
        }
    }

    /**
     * Sends the values the field flows hold when the coroutine runs. Success sets EditSaving;
     * failure sets an ErrorState with the message, or an empty string when there is none.
     */
    fun updateLink() {
        viewModelScope.launch {
            _uiState.value = EditLinkStateLoading.INSTANCE
            linkRepository.updateLink(
                linkId,
                url.value,
                title.value,
                description.value,
                _selectedTags.value,
                isPrivate.value
            ).fold(
                onSuccess = { _uiState.value = EditSaving.INSTANCE },
                onFailure = { error -> _uiState.value = ErrorState(error.message.orEmpty()) }
            )
        }
    }

    /** The form's events: the privacy switch, and the save button. */
    fun onEvent(event: EditLinkEvent) {
        when (event) {
            is EditLinkEvent.IsPrivateChanged -> isPrivate.value = event.isPrivate
            // The save starts at once through updateLink; no field is checked first.
            EditLinkEvent.KeyboardActionDone -> updateLink()
        }
    }

    /** The body editor's edit: the description of a bookmark, the content of a note. */
    fun onDescriptionChange(text: String) {
        description.value = text
    }

    /** A tap on a suggested tag: adds it, or removes it when it is already chosen. */
    fun onTagToggle(tag: ShaarliTag) {
        if (_selectedTags.value.contains(tag.name)) removeTag(tag.name) else addTag(tag.name)
    }

    /** Sets the note background: replaces any "notebg-" tag; "Aucun" only removes it. */
    fun toggleNoteBackground(background: String) {
        // The filter builds a separate list first, so removing from the selection while iterating
        // works. The prefix match ignores case, so "NoteBG-x" is removed too.
        _selectedTags.value.filter { it.lowercase().startsWith("notebg-") }.forEach { removeTag(it) }
        if (background != "Aucun") {
            // addTag lowercases the tag, so the background "Blue" is stored as "notebg-blue".
            addTag("notebg-$background")
        }
    }
}
